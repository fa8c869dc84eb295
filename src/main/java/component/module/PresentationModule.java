package component.module;

import com.vallazo.licenses.presentation.feature.customWebview.WebViewContract;
import com.vallazo.licenses.presentation.feature.customWebview.WebViewPresenter;
import com.vallazo.licenses.presentation.feature.licenseList.LicenseListPresenter;
import com.vallazo.licenses.presentation.feature.licenseList.LicenseListPresenterImpl;

import dagger.Module;
import dagger.Provides;

import license.interactor.ObtainSoftwareLicensesInteractor;

@Module
public final class PresentationModule {

  @Provides
  public final WebViewContract provideWebViewContract() {
    // Needs no dependencies; a new presenter each time.
    return new WebViewPresenter();
  }

  @Provides
  public final LicenseListPresenter provideLicenseListPresenter(
      ObtainSoftwareLicensesInteractor obtainSoftwareLicensesInteractor) {
    // The presenter gets the interactor that reports missing or empty licenses as
    // NoLicenseStoredException.
    return new LicenseListPresenterImpl(obtainSoftwareLicensesInteractor);
  }

}
