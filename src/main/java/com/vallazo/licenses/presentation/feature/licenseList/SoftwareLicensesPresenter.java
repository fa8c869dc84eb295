/*
 * Presenter contract for the license list. It adds onLicenseSelected to the generic Presenter.
 * DefaultImpls forwards attachView, destroy and pause to the shared Presenter.DefaultImpls, so
 * implementations keep the common lifecycle behaviour.
 */
package com.vallazo.licenses.presentation.feature.licenseList;

import androidx.annotation.NonNull;

import license.model.SoftwareLicense;
import app.mvp.presenter.Presenter;

public interface SoftwareLicensesPresenter extends Presenter<SoftwareLicensesView> {

    // region API

    /**
     * Method called when a software license is selected.
     *
     * @param softwareLicense Selected software license.
     */
    void onLicenseSelected(@NonNull SoftwareLicense softwareLicense);

    // endregion

    final class DefaultImpls {
        public static void attachView(SoftwareLicensesPresenter presenter, SoftwareLicensesView view) {
            Presenter.DefaultImpls.attachView(presenter, view);
        }

        public static void destroy(SoftwareLicensesPresenter presenter) {
            Presenter.DefaultImpls.destroy(presenter);
        }

        public static void pause(SoftwareLicensesPresenter presenter) {
            Presenter.DefaultImpls.pause(presenter);
        }
    }
}
