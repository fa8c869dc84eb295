/*
 * Supplies a FeatureNavigator. get() fetches the activity from its provider and passes it through
 * the static provide to ActivityModule.provideFeatureNavigator; a null result is rejected.
 */
package com.velvivia.consumervpn.presentation.di.module;

import androidx.appcompat.app.AppCompatActivity;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the injected screen's navigator from ActivityModule.provideFeatureNavigator.
 */
public final class FeatureNavigatorFactory implements Provider<FeatureNavigator> {
  private final ActivityModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public FeatureNavigatorFactory(ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public FeatureNavigator get() {
    // The activity is fetched on every get() and the module method calls new each time, so each
    // get() yields a separate navigator.
    return provide(module, activityProvider.get());
  }

  public static FeatureNavigatorFactory create(ActivityModule module, Provider<AppCompatActivity> activityProvider) {
    return new FeatureNavigatorFactory(module, activityProvider);
  }

  public static FeatureNavigator provide(ActivityModule instance, AppCompatActivity activity) {
    return Preconditions.checkNotNull(instance.provideFeatureNavigator(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
