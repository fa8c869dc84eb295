package com.velvivia.consumervpn.presentation.features.about;

import com.velvivia.consumervpn.presentation.mvp.BasePresenter;

/**
 * {@link AboutPresenter}: shows the app's name and version, and opens the licences on request.
 */
public final class AboutPresenterImpl extends BasePresenter<AboutView> implements AboutPresenter {

    public AboutPresenterImpl() {
    }

    @Override
    public void start() {
        // This needs an attached view; AboutActivity attaches itself in onViewReady.
        getView().showAppInfo();
    }

    @Override
    public void onLicensesClicked() {
        getView().openLicenses();
    }
}
