package com.velvivia.consumervpn.presentation.di.module;

import android.content.Context;
import license.locator.InputLocator;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides the licences list source from ConfigModule.provideConfig.
 */
public final class ConfigFactory implements Provider<InputLocator> {
  private final ConfigModule module;
  private final Provider<Context> contextProvider;

  public ConfigFactory(ConfigModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InputLocator get() {
    return provide(module, contextProvider.get());
  }

  public static ConfigFactory create(ConfigModule module, Provider<Context> contextProvider) {
    return new ConfigFactory(module, contextProvider);
  }

  public static InputLocator provide(ConfigModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideConfig(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
