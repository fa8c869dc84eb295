/*
 * Supplies the about screen's presenter by calling the module's provideAboutPresenter. get and the
 * static provide share that one call path, and create only wraps the module.
 */
package com.velvivia.consumervpn.presentation.di.module;

import com.velvivia.consumervpn.presentation.features.about.AboutPresenter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the about screen's presenter from PresenterModule.provideAboutPresenter.
 */
public final class AboutPresenterFactory implements Provider<AboutPresenter> {
  private final PresenterModule module;

  public AboutPresenterFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public AboutPresenter get() {
    // Calls the module on every get, so whether each caller gets a new presenter depends on the
    // module.
    return provide(module);
  }

  public static AboutPresenterFactory create(PresenterModule module) {
    return new AboutPresenterFactory(module);
  }

  public static AboutPresenter provide(PresenterModule instance) {
    // If the module returns null, this throws a NullPointerException with the message instead of
    // handing out null.
    return Preconditions.checkNotNull(instance.provideAboutPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
