/*
 * Dagger module building both screen presenters, each new on every call: the web view presenter
 * needs no dependencies, the list presenter wraps the license interactor. LicenseComponentImpl
 * reaches these methods through CustomWebViewPresenterFactory and
 * SoftwareLicensesPresenterFactory.
 */
package component.module;

import com.vallazo.licenses.presentation.feature.customWebview.CustomWebViewPresenter;
import com.vallazo.licenses.presentation.feature.customWebview.CustomWebViewPresenterImpl;
import com.vallazo.licenses.presentation.feature.licenseList.SoftwareLicensesPresenter;
import com.vallazo.licenses.presentation.feature.licenseList.SoftwareLicensesPresenterImpl;

import dagger.Module;
import dagger.Provides;

import license.interactor.ObtainSoftwareLicensesInteractor;

@Module
public final class PresentationModule {

  @Provides
  public final CustomWebViewPresenter provideCustomWebViewPresenter() {
    return new CustomWebViewPresenterImpl();
  }

  @Provides
  public final SoftwareLicensesPresenter provideLicenseListPresenter(
      ObtainSoftwareLicensesInteractor obtainSoftwareLicensesInteractor) {
    return new SoftwareLicensesPresenterImpl(obtainSoftwareLicensesInteractor);
  }

}
