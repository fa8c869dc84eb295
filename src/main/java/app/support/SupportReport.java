/*
 * Builds and emails a support message. After refusing a blank text, it waits for the device
 * details, the account line from SupportRequest.account and the diagnostics log. It joins them
 * with the user's text into one body and hands that to sendEmail, and the returned Completable
 * finishes when the send does.
 */
package app.support;

import android.app.Application;

import app.comment.api.CommentPoster;
import app.comment.api.EmptyCommentException;
import app.comment.api.TextProvider;
import app.data.repo.SendEmailRepository;
import app.data.repo.DiagnosticsLogProvider;
import core.consumer.app.domain.repository.CommonSettings;
import core.consumer.app.domain.repository.CredentialsRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Sends the user's support message with the account (the stored username), the app and device
 * details and the local diagnostics log; an empty message is refused with EmptyCommentException.
 */
public final class SupportReport implements CommentPoster {

    private final Application application;
    private final TextProvider supportInfo;
    private final SendEmailRepository supportRepository;
    private final DiagnosticsLogProvider supportLogRepository;
    private final CommonSettings preferenceStore;
    private final CredentialsRepository credentialsRepository;

    public SupportReport(Application application, TextProvider supportInfo,
            SendEmailRepository supportRepository, DiagnosticsLogProvider supportLogRepository,
            CommonSettings preferenceStore, CredentialsRepository credentialsRepository) {
        this.application = application;
        this.supportInfo = supportInfo;
        this.supportRepository = supportRepository;
        this.supportLogRepository = supportLogRepository;
        this.preferenceStore = preferenceStore;
        this.credentialsRepository = credentialsRepository;
    }

    @Override
    public Completable postComment(String text, boolean flag) {
        // trim makes a text of only spaces or newlines count as empty; the error reaches the
        // subscriber instead of being thrown here.
        if (text == null || text.trim().isEmpty()) {
            return Completable.error(new EmptyCommentException());
        }
        // If any of the three sources fails, nothing is sent and that error reaches the
        // subscriber. Example: text "Hi", account "Account: not logged in", details D and log L
        // give "Hi", a blank line, the account line, D, a blank line, then L.
        return Single.zip(supportInfo.getText(), SupportRequest.account(credentialsRepository), supportLogRepository.getLog(),
                (info, account, log) -> text + "\n\n" + account + "\n" + info + "\n\n" + log)
                .flatMapCompletable(supportRepository::sendEmail);
    }
}
