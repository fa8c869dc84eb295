/*
 * Selects a ListPreference entry by its value, and selects the first entry when the value is not
 * among the preference's values.
 */
package com.velvivia.consumervpn.presentation.serverpicker;

import androidx.preference.ListPreference;

public final class ListPreferenceUtils {
	public static final void setValue(ListPreference preference, String value) {
		ListPreferenceUtils.applyValue(preference, value);
	}

	private static final void applyValue(ListPreference preference, String value) {
		// findIndexOfValue returns -1 when no entry value matches.
		int index = preference.findIndexOfValue(value);
		// Unknown values fall back to the first entry
		if (index == -1) {
			index = 0;
		}
		preference.setValueIndex(index);
	}

}
