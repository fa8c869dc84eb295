/*
 * Shows a non-cancelable alert about the kill switch, with a button that leads onward and a cancel
 * button. The pressed button's code is reported, together with this dialog's tag, to a
 * KillSwitchListener. Instances come from newInstance, which hands off to the Companion factory.
 * The listener is set afterwards through setListener, and without one a click only closes the
 * dialog.
 */
package com.velvivia.consumervpn.presentation.mvp.killswitch;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.HashMap;

import org.vpn.surf.R;

public final class KillSwitchDialogFragment extends DialogFragment
        implements DialogInterface.OnClickListener {

    /**
     * Sent as the second argument of every onSelected call from this dialog.
     */
    private static final String TAG = "consumer:KillSwitchDialogTag";
    public static final Companion companion = new Companion();

    public static KillSwitchDialogFragment newInstance() {
        return companion.newInstance();
    }

    private HashMap viewCache;
    private KillSwitchListener listener;

    /**
     * Uses DialogFragment's default dialog when no context is attached or the builder returns
     * none. The alert version turns off cancel, so the user closes it through its two buttons.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getContext();
        Dialog alertDialog;

        if (null != context) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(R.string.kill_switch_dialog_label_title);
            builder.setMessage(R.string.kill_switch_dialog_label_message);
            builder.setPositiveButton(R.string.kill_switch_dialog_button_take_me_there, this);
            builder.setNegativeButton(R.string.generic_button_cancel, this);
            builder.setCancelable(false);
            alertDialog = builder.create();
            if (null == alertDialog) {
                alertDialog = super.onCreateDialog(savedInstanceState);
                return alertDialog;
            }
        } else {
            alertDialog = super.onCreateDialog(savedInstanceState);
            return alertDialog;
        }

        return alertDialog;
    }

    public void clearViewCache() {
        if (null != viewCache)
            viewCache.clear();
    }

    public final void setListener(KillSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Passes the button code (BUTTON_POSITIVE or BUTTON_NEGATIVE) with TAG so a shared listener can
     * tell which dialog answered; other codes reach no listener.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (DialogInterface.BUTTON_NEGATIVE == which) {
            if (null != listener)
                listener.onSelected(DialogInterface.BUTTON_NEGATIVE, TAG);
        } else {
            if (DialogInterface.BUTTON_POSITIVE == which) {
                if (null != listener)
                    listener.onSelected(DialogInterface.BUTTON_POSITIVE, TAG);
            }
        }

        // After dismissing, onDismiss is also called directly with the clicked interface when one
        // is given.
        dismiss();
        if (null != dialogInterface)
            onDismiss(dialogInterface);
    }

    /**
     * The private constructor leaves the static companion field as the way to reach this factory.
     */
    public static final class Companion {
        private Companion() {

        }

        public final KillSwitchDialogFragment newInstance() {
            return new KillSwitchDialogFragment();
        }


    }
}
