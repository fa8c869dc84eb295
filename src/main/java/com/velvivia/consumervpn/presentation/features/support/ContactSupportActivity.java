/*
 * Contact-support screen: onCreate injects, binds the views and wires three taps to the presenter.
 * The address tap calls openEmailAddress, send calls onSupportRequested, and the website button
 * shows a confirm dialog whose positive button calls onVisitWebsiteClicked. The presenter drives
 * the rest through the SupportView methods (title, address label, error line, progress, the send
 * button's enabled state) and reads the typed message back through getMessage.
 */
package com.velvivia.consumervpn.presentation.features.support;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.velvivia.consumervpn.presentation.base.view.BaseActivity;
import com.velvivia.consumervpn.presentation.di.ComponentHolder;

import kotlin.Unit;

import org.vpn.surf.R;

/**
 * The contact-support screen: the view of the SupportPresenter contract. The user's message goes
 * to support by e-mail, and the tapped address opens an e-mail to it; "visit support website" asks
 * first (SupportDialogFragment), then opens the site.
 */
public final class ContactSupportActivity extends BaseActivity<SupportPresenter> implements SupportView {

    private TextView emailAddress;
    private EditText message;
    private TextView error;
    private ProgressBar progress;
    private Button send;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the presenter is set when the base activity's
        // onCreate runs.
        ComponentHolder.INSTANCE.createComponent(this).inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_support);
        emailAddress = findViewById(R.id.supportEmailAddress);
        // The tap passes the address from resources, not the shown text, which is a formatted
        // label around it.
        emailAddress.setOnClickListener(v -> getPresenter().openEmailAddress(getString(R.string.support_email)));
        message = findViewById(R.id.supportMessage);
        error = findViewById(R.id.supportError);
        progress = findViewById(R.id.supportProgress);
        send = findViewById(R.id.supportSendButton);
        send.setOnClickListener(v -> getPresenter().onSupportRequested());
        findViewById(R.id.supportWebsiteButton).setOnClickListener(v -> showSupportWebsiteDialog());
        // A dialog restored after a configuration change gets its positive action back.
        SupportDialogFragment restored = (SupportDialogFragment) getSupportFragmentManager()
                .findFragmentByTag(SupportDialogFragment.Companion.getTag());
        // The lookup gives null when no dialog was open, and then there is nothing to rewire.
        if (restored != null) {
            setOpensWebsite(restored);
        }
    }

    private void showSupportWebsiteDialog() {
        SupportDialogFragment dialog = new SupportDialogFragment();
        // The action is set before show, so the dialog has it from the moment it appears.
        setOpensWebsite(dialog);
        dialog.show(getSupportFragmentManager(), SupportDialogFragment.Companion.getTag());
    }

    private void setOpensWebsite(SupportDialogFragment dialog) {
        dialog.setOnPositiveClick(() -> {
            getPresenter().onVisitWebsiteClicked();
            // The callback is a Kotlin function returning Unit, so the Java lambda must return
            // Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onViewReady() {
        getPresenter().attach(this);
    }

    @Override
    public void showTitle(String title) {
        setTitle(title);
    }

    @Override
    public void showEmailAddress(String emailAddress) {
        // The address is wrapped in the label's format string, so the view shows the label text,
        // not the bare address.
        this.emailAddress.setText(getString(R.string.support_label_email_address, emailAddress));
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        send.setEnabled(enabled);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        error.setText(errorMessage);
        // A null message hides the line, which is how the presenter clears an earlier error.
        error.setVisibility(errorMessage == null ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Refreshing uses the same progress bar as showProgress.
        showProgress(refreshing);
    }

    @Override
    public void showSuccess() {
        // After a send succeeds, the typed message is cleared and a long toast confirms it.
        message.setText("");
        Toast.makeText(this, R.string.support_message_sent, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgress(boolean running) {
        progress.setVisibility(running ? View.VISIBLE : View.GONE);
    }

    @Override
    public String getMessage() {
        // The presenter reads this when a send is requested.
        return message.getText().toString();
    }
}
