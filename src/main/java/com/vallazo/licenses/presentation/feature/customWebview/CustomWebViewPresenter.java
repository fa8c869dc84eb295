/*
 * Presenter contract for the web view screen. DefaultImpls forwards attachView, destroy and pause
 * to the shared Presenter.DefaultImpls, so implementations can delegate to the common behaviour.
 */
package com.vallazo.licenses.presentation.feature.customWebview;

import app.mvp.presenter.Presenter;

/**
 * Interface used to display a custom web view for the given url.
 */
public interface CustomWebViewPresenter extends Presenter<CustomWebViewView> {

    final class DefaultImpls {
        public static void attachView(CustomWebViewPresenter presenter, CustomWebViewView view) {
            Presenter.DefaultImpls.attachView(presenter, view);
        }

        public static void destroy(CustomWebViewPresenter presenter) {
            Presenter.DefaultImpls.destroy(presenter);
        }

        public static void pause(CustomWebViewPresenter presenter) {
            Presenter.DefaultImpls.pause(presenter);
        }
    }
}
