/*
 * Provider for the license interactor: get() pulls a repository from the supplied provider and
 * passes it with the UseCaseModule to the static proxy, which LicenseComponentImpl also calls
 * directly. Either path builds a new interactor each time and rejects a null result with a
 * NullPointerException.
 */
package component.module;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import license.interactor.ObtainSoftwareLicensesInteractor;
import license.repository.SoftwareLicenseeRepository;

public final class ObtainSoftwareLicensesInteractorFactory implements Provider<ObtainSoftwareLicensesInteractor> {
  private final UseCaseModule module;

  private final Provider<SoftwareLicenseeRepository> softwareLicenseeRepositoryProvider;

  public ObtainSoftwareLicensesInteractorFactory(UseCaseModule module,
      Provider<SoftwareLicenseeRepository> softwareLicenseeRepositoryProvider) {
    this.module = module;
    this.softwareLicenseeRepositoryProvider = softwareLicenseeRepositoryProvider;
  }

  @Override
  public ObtainSoftwareLicensesInteractor get() {
    // The repository provider is queried on every get(), so interactors share a repository only if
    // that provider returns the same instance.
    return proxyProvideObtainInteractor(module, softwareLicenseeRepositoryProvider.get());
  }

  public static ObtainSoftwareLicensesInteractor proxyProvideObtainInteractor(UseCaseModule instance,
      SoftwareLicenseeRepository softwareLicenseeRepository) {
    return Preconditions.checkNotNull(instance.provideObtainInteractor(softwareLicenseeRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
