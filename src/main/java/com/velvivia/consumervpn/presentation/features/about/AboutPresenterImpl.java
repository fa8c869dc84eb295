package com.velvivia.consumervpn.presentation.features.about;

import com.velvivia.consumervpn.presentation.mvp.BasePresenter;

/**
 * {@link AboutPresenter} with what the graph passes it; the screen's work is still to come.
 */
public final class AboutPresenterImpl extends BasePresenter<AboutView> implements AboutPresenter {

    public AboutPresenterImpl() {
    }
}
