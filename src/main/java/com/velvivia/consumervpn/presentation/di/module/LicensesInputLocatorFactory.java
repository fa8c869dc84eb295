/*
 * Supplies the licences InputLocator. get() fetches a Context and passes it through the static
 * provide to LicensesModule.provideLicensesInputLocator; a null result is rejected.
 */
package com.velvivia.consumervpn.presentation.di.module;

import android.content.Context;
import license.locator.InputLocator;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the licences list source from LicensesModule.provideLicensesInputLocator.
 */
public final class LicensesInputLocatorFactory implements Provider<InputLocator> {
  private final LicensesModule module;
  private final Provider<Context> contextProvider;

  public LicensesInputLocatorFactory(LicensesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InputLocator get() {
    // The module builds a new LicenseRepository from the context's resources on every call, so
    // each get() returns a fresh locator. With AppModule.provideContext behind the provider, those
    // are the application's resources.
    return provide(module, contextProvider.get());
  }

  public static LicensesInputLocatorFactory create(LicensesModule module, Provider<Context> contextProvider) {
    return new LicensesInputLocatorFactory(module, contextProvider);
  }

  public static InputLocator provide(LicensesModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideLicensesInputLocator(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
