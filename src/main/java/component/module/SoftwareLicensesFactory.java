/*
 * Provider for the named license Maybe: both get() and the static proxy ask InputLocatorModule,
 * which calls the client's InputLocator each time, so no Maybe is cached here. A null from the
 * locator fails at once with NullPointerException rather than later in the repository.
 */
package component.module;

import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import license.model.SoftwareLicense;

import io.reactivex.Maybe;

public final class SoftwareLicensesFactory implements Provider<Maybe<List<SoftwareLicense>>> {
  private final InputLocatorModule module;

  public SoftwareLicensesFactory(InputLocatorModule module) {
    this.module = module;
  }

  @Override
  public Maybe<List<SoftwareLicense>> get() {
    return proxyProvideSoftwareLicenses(module);
  }

  public static Maybe<List<SoftwareLicense>> proxyProvideSoftwareLicenses(
    InputLocatorModule instance) {
    return Preconditions.checkNotNull(instance.provideSoftwareLicenses(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
