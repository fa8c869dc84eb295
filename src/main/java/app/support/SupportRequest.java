/*
 * Emails a support message made of the user's text, the account line and the device details. It
 * follows the same flow as SupportReport but leaves out the diagnostics log, and its static
 * account helper builds the account line for both classes.
 */
package app.support;

import android.app.Application;

import app.comment.api.CommentPoster;
import app.comment.api.EmptyCommentException;
import app.comment.api.TextProvider;
import app.data.repo.SendEmailRepository;
import core.consumer.app.domain.repository.CommonSettings;
import core.consumer.app.domain.repository.CredentialsRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Sends the user's support message with the account (the stored username) and the app and
 * device details; an empty message is refused with EmptyCommentException.
 */
public final class SupportRequest implements CommentPoster {

    private final TextProvider supportInfo;
    private final Application application;
    private final SendEmailRepository supportRepository;
    private final CommonSettings preferenceStore;
    private final CredentialsRepository credentialsRepository;

    public SupportRequest(TextProvider supportInfo, Application application,
            SendEmailRepository supportRepository, CommonSettings preferenceStore,
            CredentialsRepository credentialsRepository) {
        this.supportInfo = supportInfo;
        this.application = application;
        this.supportRepository = supportRepository;
        this.preferenceStore = preferenceStore;
        this.credentialsRepository = credentialsRepository;
    }

    @Override
    public Completable postComment(String text, boolean flag) {
        // A null or whitespace-only text ends here with EmptyCommentException, so no details,
        // credentials or email are requested.
        if (text == null || text.trim().isEmpty()) {
            return Completable.error(new EmptyCommentException());
        }
        // zip waits for both values, and a failure of either stops the send. With text "Hi" the
        // body is "Hi", a blank line, the account line, then the device details on the lines after
        // it.
        return Single.zip(supportInfo.getText(), account(credentialsRepository),
                (info, account) -> text + "\n\n" + account + "\n" + info)
                .flatMapCompletable(supportRepository::sendEmail);
    }

    /**
     * The account line of a support message (SupportReport's too): the stored username.
     */
    static Single<String> account(CredentialsRepository credentialsRepository) {
        // map runs only when stored credentials arrive; when getCredentials completes with none,
        // toSingle emits the fallback line instead, so a logged-out user's message is still sent.
        return credentialsRepository.getCredentials()
                .map(credentials -> "Account: " + credentials.getUsername())
                .toSingle("Account: not logged in");
    }
}
