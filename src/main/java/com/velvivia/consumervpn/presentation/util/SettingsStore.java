package com.velvivia.consumervpn.presentation.util;

import android.app.Application;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * The user's own app flags, kept in the COMMON_SHARED_PREFERENCES file (the graph's UserRepository).
 */
public final class SettingsStore {
    private final Application application;
    private final SharedPreferences preferences;

    /**
     * Both arguments are required; a null fails here, naming the parameter, rather than on first
     * use.
     */
    public SettingsStore(Application application, SharedPreferences preferences) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        this.application = application;
        this.preferences = preferences;
    }
}
