/*
 * Supplies the activity by calling the module's provideActivity. get and the static provide share
 * that one call path, and create only wraps the module.
 */
package com.velvivia.consumervpn.presentation.di.module;

import androidx.appcompat.app.AppCompatActivity;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the injected screen's activity from ActivityModule.provideActivity.
 */
public final class ActivityFactory implements Provider<AppCompatActivity> {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public AppCompatActivity get() {
    // The module is asked again on every get.
    return provide(module);
  }

  public static ActivityFactory create(ActivityModule module) {
    return new ActivityFactory(module);
  }

  public static AppCompatActivity provide(ActivityModule instance) {
    // If the module returns null, this throws a NullPointerException with the message instead of
    // handing out null.
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
