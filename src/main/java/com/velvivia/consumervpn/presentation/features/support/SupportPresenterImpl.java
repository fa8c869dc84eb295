package com.velvivia.consumervpn.presentation.features.support;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.velvivia.consumervpn.presentation.mvp.BasePresenter;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import java.io.IOException;

import app.comment.api.CommentPoster;
import app.support.error.EmailNotSupportedException;
import io.reactivex.Completable;
import org.vpn.surf.R;

/**
 * {@link SupportPresenter}: sends the user's message as the support report (with the diagnostics
 * log), or as the support request (without it) when the log can't be read, opens an e-mail to the
 * support address, and opens the support website.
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
    public void start() {
        SupportView view = getView();
        if (view != null) {
            view.showTitle(application.getString(R.string.support_title));
            view.showEmailAddress(application.getString(R.string.support_email));
        }
    }

    @Override
    public void onSupportRequested() {
        SupportView view = getView();
        if (view == null) {
            return;
        }
        // The message is read once, so the fallback sends the same text even if the field changes
        // meanwhile.
        String message = view.getMessage();
        // Any earlier error is cleared before the new attempt.
        view.showErrorMessage(null);
        setLoadingIndicator(true);
        // Only an IOException from the report falls back to the plain request, which has no log.
        // Every other error passes through unchanged.
        supportReport.postComment(message, false)
                .onErrorResumeNext(error -> error instanceof IOException
                        ? supportRequest.postComment(message, false) : Completable.error(error))
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribe(() -> {
                    setLoadingIndicator(false);
                    // The view may be gone by the time the reply arrives.
                    if (getView() != null) getView().showSuccess();
                }, error -> {
                    setLoadingIndicator(false);
                    // A null error message hides the error line instead of showing text.
                    if (getView() != null) getView().showErrorMessage(error.getMessage());
                });
    }

    /**
     * The support website dialog's positive button: the site opens in the browser.
     */
    @Override
    public void onVisitWebsiteClicked() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(application.getString(R.string.support_website_url)));
        // The Application context has no task of its own, so starting an activity from it needs
        // NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }

    /**
     * The support address tapped: an e-mail to it opens in the e-mail app, or the screen says the
     * device has none.
     */
    @Override
    public void openEmailAddress(String email) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without an app that handles mailto, startActivity would throw ActivityNotFoundException.
        // This check shows the message instead.
        if (intent.resolveActivity(application.getPackageManager()) != null) {
            application.startActivity(intent);
        } else if (getView() != null) {
            getView().showErrorMessage(new EmailNotSupportedException().getMessage());
        }
    }

    @Override
    public void setLoadingIndicator(boolean refresh) {
        SupportView view = getView();
        if (view != null) {
            view.showProgress(refresh);
            // Send stays disabled while a request runs, so one tap sends one request.
            view.setSubmitEnabled(!refresh);
        }
    }
}
