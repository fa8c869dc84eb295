/*
 * Observable holder for the adapter's license list. After each assignment it asks the adapter to
 * redraw all rows through notifyDataSetChanged, without comparing the old and new values.
 */
package com.vallazo.licenses.presentation.feature.licenseList.adapter;

import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

public final class LicenseListObserver extends ObservableProperty<Object> {
    final Object initialList;
    final LicenseListAdapter adapter;

    public LicenseListObserver(Object initialList, Object initialValue, LicenseListAdapter licenseListAdapter) {
        super(initialValue);
        this.initialList = initialList;
        adapter = licenseListAdapter;
    }

    @Override
    protected void afterChange(KProperty<?> property, Object oldValue, Object newValue) {
        adapter.notifyDataSetChanged();
    }
}
