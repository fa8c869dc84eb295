package com.vallazo.licenses.presentation.feature.licenseList;

import androidx.annotation.NonNull;

import java.util.List;

import license.model.SoftwareLicense;

/**
 * Interface used to display the list of software licenses.
 */
public interface SoftwareLicensesView {

    // region API

    /**
     * Method used to show the software licenses list.
     *
     * @param softwareLicenseList Software licenses list.
     */
    void showLicenses(@NonNull List<SoftwareLicense> softwareLicenseList);

    /**
     * Method used to open the selected websites.
     *
     * @param website Selected website.
     */
    void openWebsite(@NonNull String website);

    /**
     * Method used to show a warning to the user when the website is not using an HTTPS protocol.
     *
     * @param website Unsecure website.
     */
    void showUnsecureWebsiteMessage(@NonNull String website);

    // endregion
}
