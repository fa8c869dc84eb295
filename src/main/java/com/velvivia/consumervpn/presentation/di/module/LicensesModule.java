package com.velvivia.consumervpn.presentation.di.module;

import android.content.Context;

import com.velvivia.consumervpn.presentation.licenses.LicenseRepository;

import dagger.Module;
import dagger.Provides;
import license.locator.InputLocator;

/**
 * The licences list that the application hands to the licences library.
 */
@Module
public final class LicensesModule {

    @Provides
    public final InputLocator provideLicensesInputLocator(Context context) {
        // Only the Context's resources are kept. A new LicenseRepository is created on every
        // provision.
        return new LicenseRepository(context.getResources());
    }
}
