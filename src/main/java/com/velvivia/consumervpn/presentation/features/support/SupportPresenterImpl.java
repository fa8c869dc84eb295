package com.velvivia.consumervpn.presentation.features.support;

import android.app.Application;

import com.velvivia.consumervpn.presentation.mvp.BasePresenter;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import app.comment.api.CommentPoster;

/**
 * {@link SupportPresenter} with what the graph passes it; the screen's work is still to come.
 */
public final class SupportPresenterImpl extends BasePresenter<SupportView> implements SupportPresenter {

    private final Application application;
    private final SchedulerProvider schedulerProvider;
    private final CommentPoster supportRequest;
    private final CommentPoster supportReport;

    public SupportPresenterImpl(Application application, SchedulerProvider schedulerProvider,
            CommentPoster supportRequest, CommentPoster supportReport) {
        this.application = application;
        this.schedulerProvider = schedulerProvider;
        this.supportRequest = supportRequest;
        this.supportReport = supportReport;
    }

    @Override
    public void onSupportRequested() {
    }

    @Override
    public void onVisitWebsiteClicked() {
    }

    @Override
    public void openEmailAddress(String email) {
    }

    @Override
    public void setLoadingIndicator(boolean refresh) {
    }
}
