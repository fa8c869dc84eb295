package com.velvivia.consumervpn.presentation.di.module;

import androidx.appcompat.app.AppCompatActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Bindings of one screen's activity: the activity and the navigator built from it.
 */
@Module
public final class ActivityModule {
    private final AppCompatActivity activity;

    public ActivityModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Provides
    public final AppCompatActivity provideActivity() {
        return activity;
    }
}
