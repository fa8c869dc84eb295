package com.velvivia.consumervpn.presentation.mvp.killswitch;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.b;
import androidx.fragment.app.d;

import java.util.HashMap;

import org.vpn.surf.R;

public final class KillSwitchDialogFragment extends d
        implements DialogInterface.OnClickListener {

    private static final String TAG = "consumer:KillSwitchDialogTag";
    public static final Companion companion = new Companion();
    private HashMap viewCache;
    private KillSwitchListener listener;

    /**
     * Falls back to the default dialog when there is no context or the builder returns null.
     */
    @Override
    public Dialog I2(Bundle savedInstanceState) {
        Context context = i0();
        Dialog alertDialog;

        if (null != context) {
            b.a builder = new b.a(context);
            builder.q(R.string.kill_switch_dialog_label_title);
            builder.g(R.string.kill_switch_dialog_label_message);
            builder.m(R.string.kill_switch_dialog_button_take_me_there, this);
            builder.j(R.string.generic_button_cancel, this);
            // Non-cancelable, so the user must pick take-me-there or cancel.
            builder.d(false);
            alertDialog = builder.a();
            if (null == alertDialog) {
                alertDialog = super.I2(savedInstanceState);
                return alertDialog;
            }
        } else {
            alertDialog = super.I2(savedInstanceState);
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
    public void n1() {
        super.n1();
        clearViewCache();
    }

    /**
     * Passes the raw button code (-1 positive, -2 negative) with TAG so a shared listener can tell
     * which dialog answered; other codes reach no listener.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (-2 == i) {
            if (null != listener)
                listener.onSelected(-2, TAG);
        } else {
            if (-1 == i) {
                if (null != listener)
                    listener.onSelected(-1, TAG);
            }
        }

        // Dismisses the dialog, then runs onDismiss directly when an interface is given.
        E2();
        if (null != dialogInterface)
            onDismiss(dialogInterface);
    }

    /**
     * Holder for the factory method; its constructor is private, so the static field is the only
     * instance.
     */
    public static final class Companion {
        private Companion() {

        }

        public final KillSwitchDialogFragment newInstance() {
            return new KillSwitchDialogFragment();
        }


    }
}
