/*
 * Presenter contract for the about screen, adding the licences click.
 */
package com.velvivia.consumervpn.presentation.features.about;

import com.velvivia.consumervpn.presentation.mvp.Presenter;

/**
 * The about screen's presenter.
 */
public interface AboutPresenter extends Presenter<AboutView> {

    void onLicensesClicked();
}
