/*
 * Provider for the license list presenter: get() obtains an interactor from its provider and
 * passes it with the PresentationModule to the static proxy. LicenseComponentImpl skips the
 * provider and calls the proxy with a freshly built interactor, so each list-screen injection
 * yields a new presenter with its own interactor. A null presenter from the module throws
 * NullPointerException.
 */
package component.module;

import com.vallazo.licenses.presentation.feature.licenseList.SoftwareLicensesPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import license.interactor.ObtainSoftwareLicensesInteractor;

public final class SoftwareLicensesPresenterFactory implements Provider<SoftwareLicensesPresenter> {
  private final PresentationModule module;

  private final Provider<ObtainSoftwareLicensesInteractor> obtainSoftwareLicensesInteractorProvider;

  public SoftwareLicensesPresenterFactory(PresentationModule module,
      Provider<ObtainSoftwareLicensesInteractor> obtainSoftwareLicensesInteractorProvider) {
    this.module = module;
    this.obtainSoftwareLicensesInteractorProvider = obtainSoftwareLicensesInteractorProvider;
  }

  @Override
  public SoftwareLicensesPresenter get() {
    return proxyProvideLicenseListPresenter(module, obtainSoftwareLicensesInteractorProvider.get());
  }

  public static SoftwareLicensesPresenter proxyProvideLicenseListPresenter(PresentationModule instance,
      ObtainSoftwareLicensesInteractor obtainSoftwareLicensesInteractor) {
    return Preconditions.checkNotNull(instance.provideLicenseListPresenter(obtainSoftwareLicensesInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
