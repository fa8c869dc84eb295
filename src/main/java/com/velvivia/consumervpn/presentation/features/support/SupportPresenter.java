/*
 * Declares the presenter contract for the support screen. It extends the generic Presenter bound
 * to SupportView and adds the support actions. DefaultImpls gives Java callers static methods that
 * pass the presenter on to Presenter's own attach, detach and destroy defaults.
 */
package com.velvivia.consumervpn.presentation.features.support;

import com.velvivia.consumervpn.presentation.mvp.Presenter;

/**
 * Contract representing the presentation layer of {@link SupportView}
 */
public interface SupportPresenter extends Presenter<SupportView> {
    void onSupportRequested();

    void onVisitWebsiteClicked();

    void openEmailAddress(String email);

    void setLoadingIndicator(boolean refresh);

    /**
     * Forwards to the default implementations declared by {@link Presenter}.
     */
    final class DefaultImpls {
        public static void attachView(SupportPresenter presenter, SupportView view) {
            Presenter.DefaultImpls.attachView(presenter, view);
        }

        public static void detachView(SupportPresenter presenter) {
            Presenter.DefaultImpls.detachView(presenter);
        }

        public static void destroy(SupportPresenter presenter) {
            Presenter.DefaultImpls.destroy(presenter);
        }
    }
}
