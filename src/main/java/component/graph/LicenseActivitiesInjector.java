/*
 * Dagger subcomponent, bound to ActivityModule, whose two methods fill the injectable members of
 * the web view screen and of the license list screen.
 */
package component.graph;

import com.vallazo.licenses.presentation.feature.customWebview.CustomWebViewActivity;
import com.vallazo.licenses.presentation.feature.licenseList.SoftwareLicensesActivity;

import component.module.ActivityModule;

import dagger.Subcomponent;

@Subcomponent(modules = ActivityModule.class)
public interface LicenseActivitiesInjector {

  void injectWebView(CustomWebViewActivity activity);

  void injectLicenses(SoftwareLicensesActivity activity);

}
