/*
 * Provider for the repository: get() fetches the license Maybe from its provider and passes both
 * to the static proxy, which LicenseComponentImpl calls directly with the result of
 * SoftwareLicensesFactory. Each call builds a new repository, and a null from the module throws
 * NullPointerException.
 */
package component.module;

import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import license.model.SoftwareLicense;
import license.repository.SoftwareLicenseeRepository;

import io.reactivex.Maybe;

public final class SoftwareLicenseeRepositoryFactory implements Provider<SoftwareLicenseeRepository> {
  private final RepositoryModule module;

  private final Provider<Maybe<List<SoftwareLicense>>> softwareLicensesListProvider;

  public SoftwareLicenseeRepositoryFactory(RepositoryModule module,
      Provider<Maybe<List<SoftwareLicense>>> softwareLicensesListProvider) {
    this.module = module;
    this.softwareLicensesListProvider = softwareLicensesListProvider;
  }

  @Override
  public SoftwareLicenseeRepository get() {
    // The Maybe provider is asked again on every get(), so each repository wraps whatever that
    // provider returns at that moment.
    return proxyProvideSoftwareLicenseeRepository(module, softwareLicensesListProvider.get());
  }

  public static SoftwareLicenseeRepository proxyProvideSoftwareLicenseeRepository(
    RepositoryModule instance, Maybe<List<SoftwareLicense>> softwareLicensesList) {
    return Preconditions.checkNotNull(instance.provideSoftwareLicenseeRepository(softwareLicensesList), "Cannot return null from a non-@Nullable @Provides method");
  }
}
