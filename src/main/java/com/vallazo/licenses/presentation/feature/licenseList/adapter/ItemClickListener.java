/*
 * Turns a View click into a call of the stored Kotlin function with the license captured at
 * construction, so each row reports its own license.
 */
package com.vallazo.licenses.presentation.feature.licenseList.adapter;

import android.view.View;

import license.model.SoftwareLicense;

import kotlin.jvm.functions.Function1;

final class ItemClickListener implements View.OnClickListener {
    final Function1 listener;
    final SoftwareLicense softwareLicense;

    ItemClickListener(Function1 listener, SoftwareLicense softwareLicense) {
        this.listener = listener;
        this.softwareLicense = softwareLicense;
    }

    @Override
    public final void onClick(View view) {
        listener.invoke(softwareLicense);
    }
}
