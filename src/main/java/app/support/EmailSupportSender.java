/*
 * Opens the device's mail app with a prefilled ACTION_SENDTO intent, wrapped in a Completable that
 * does the work on subscription. The recipient and subject come from the constructor, and only the
 * comment text changes per call.
 */
package app.support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.data.repo.SendEmailRepository;
import app.support.error.EmailNotSupportedException;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public final class EmailSupportSender implements SendEmailRepository {

    private final Context context;
    private final String supportEmail;
    private final String supportEmailSubject;

    public EmailSupportSender(
            Context context,
            String supportEmail,
            String supportEmailSubject
    ) {
        this.context = context;
        this.supportEmail = supportEmail;
        this.supportEmailSubject = supportEmailSubject;
    }

    @Override
    public Completable sendEmail(final String comments) {
        return Completable.create(new CompletableOnSubscribe() {
            @Override
            public void subscribe(CompletableEmitter emitter) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                // The bare mailto: data limits matching apps to email handlers; the recipient is
                // set through EXTRA_EMAIL instead.
                emailIntent.setData(Uri.parse("mailto:"));
                // Starting an activity from a context that is not an Activity requires a new task.
                emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{supportEmail});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, supportEmailSubject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, comments);
                // When no app can handle the intent, the Completable fails with
                // EmailNotSupportedException and nothing is started.
                if (emailIntent.resolveActivity(context.getPackageManager()) != null) {
                    emitter.onComplete();
                    context.startActivity(emailIntent);
                } else {
                    emitter.onError(new EmailNotSupportedException());
                }
            }
        });
    }
}
