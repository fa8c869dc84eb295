/*
 * Presenter for the web view screen. It holds an optional view and, on start, asks that view to
 * load its requested URL. attachView, pause and destroy delegate to the shared DefaultImpls.
 */
package com.vallazo.licenses.presentation.feature.customWebview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class CustomWebViewPresenterImpl implements CustomWebViewPresenter {

    // region PRIVATE FIELDS

    @Nullable
    private CustomWebViewView view;

    // endregion

    // region OVERRIDES

    @Override
    public void start() {
        // If no view is attached yet, start does nothing.
        CustomWebViewView view = getView();
        if (view != null) {
            view.loadRequestedUrl();
        }
    }

    @Override
    public void pause() {
        CustomWebViewPresenter.DefaultImpls.pause(this);
    }

    @Override
    public void destroy() {
        CustomWebViewPresenter.DefaultImpls.destroy(this);
    }

    @Override
    public void attachView(@NonNull CustomWebViewView view) {
        CustomWebViewPresenter.DefaultImpls.attachView(this, view);
    }

    @Nullable
    @Override
    public CustomWebViewView getView() {
        return this.view;
    }

    @Override
    public void setView(@Nullable CustomWebViewView view) {
        this.view = view;
    }

    // endregion
}
