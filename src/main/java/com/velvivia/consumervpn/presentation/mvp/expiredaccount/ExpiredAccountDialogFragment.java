/*
 * Shows a non-cancelable alert saying the account has expired, with retry and cancel buttons. The
 * chosen button is reported to the ExpiredAccountListener as the string resource id of that
 * button's label. A listener set through setListener before the click receives the choice, and
 * either button closes the dialog.
 */
package com.velvivia.consumervpn.presentation.mvp.expiredaccount;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.HashMap;

import org.vpn.surf.R;

public final class ExpiredAccountDialogFragment extends DialogFragment
        implements DialogInterface.OnClickListener {

    private HashMap viewCache;

    private ExpiredAccountListener listener;


    /**
     * Builds the alert only when a context is attached and otherwise falls back to the default
     * dialog; setCancelable(false) makes the buttons the user's way out.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;

        if (getContext() != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle(R.string.home_dialog_expired_account_title);
            builder.setMessage(R.string.home_dialog_expired_account_message);
            builder.setPositiveButton(R.string.home_dialog_expired_account_retry, this);
            builder.setNegativeButton(R.string.home_dialog_expired_account_cancel, this);
            builder.setCancelable(false);

            dialog = builder.create();
        } else {
            dialog = super.onCreateDialog(savedInstanceState);
        }

        return dialog;
    }

    public void clearViewCache() {
        if (null != viewCache)
            viewCache.clear();
    }

    public final void setListener(ExpiredAccountListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // -2 is BUTTON_NEGATIVE and -1 is BUTTON_POSITIVE, so a tap on retry gives -1 and the
        // listener gets the retry label's id.
        if (i != -2) {
            if (i == -1 && listener != null)
                listener.onOptionSelected(R.string.home_dialog_expired_account_retry);
        } else if (listener != null)
            listener.onOptionSelected(R.string.home_dialog_expired_account_cancel);

        dismiss();
    }

    /**
     * Gets a label resource id, not a button code.
     */
    public interface ExpiredAccountListener {
        void onOptionSelected(int stringResourceId);
    }
}
