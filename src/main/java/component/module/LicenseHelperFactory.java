/*
 * Provider around ActivityModule.provideLicenseHelper; LicenseComponentImpl calls the static proxy
 * directly, which throws NullPointerException if the module returns null.
 */
package component.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.navigation.LicenseHelper;

public final class LicenseHelperFactory implements Provider<LicenseHelper> {
  private final ActivityModule module;

  public LicenseHelperFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public LicenseHelper get() {
    return proxyProvideLicenseHelper(module);
  }

  public static LicenseHelper proxyProvideLicenseHelper(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideLicenseHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
