package com.velvivia.consumervpn.presentation.serverpicker;

import androidx.preference.ListPreference;

public final class ListPreferenceUtils {
	public static final void setValue(ListPreference $this$setValue, String value) {
		ListPreferenceUtils.applyValue($this$setValue, value);
	}

	private static final void applyValue(ListPreference $this$applyValue, String value) {
		// A value that is not among the entries yields -1.
		int index = $this$applyValue.findIndexOfValue(value);
		// Unknown values fall back to the first entry
		if (index == -1) {
			index = 0;
		}
		// With unknown values mapped to 0, the list always has a selection, as long as it has at
		// least one entry.
		$this$applyValue.setValueIndex(index);
	}

}
