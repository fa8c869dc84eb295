package app.data.repo;

import io.reactivex.Completable;

/**
 * Sends the user's comments to support by e-mail (app/support/EmailSupportSender).
 */
public interface SendEmailRepository {
    /**
     * Completes once sent; a failure arrives as an error.
     */
    Completable sendEmail(String comments);
}
