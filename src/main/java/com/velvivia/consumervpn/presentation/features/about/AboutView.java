package com.velvivia.consumervpn.presentation.features.about;

/**
 * The about screen: the app's name and version, and the way to the licences.
 */
public interface AboutView {

    /** The app's name and its installed version. */
    void showAppInfo();

    /**
     * AboutActivity does this through FeatureNavigator.navigateToLicenses.
     */
    void openLicenses();
}
