package com.velvivia.consumervpn.presentation.mvp.expiredaccount;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.b;
import androidx.fragment.app.d;

import java.util.HashMap;

import org.vpn.surf.R;

public final class ExpiredAccountDialogFragment extends d
        implements DialogInterface.OnClickListener {

    private HashMap viewCache;

    private ExpiredAccountListener listener;


    /**
     * Builds a non-cancelable alert with retry and cancel buttons when a context is available;
     * otherwise falls back to the default dialog.
     */
    @Override
    public Dialog I2(Bundle savedInstanceState) {
        Dialog dialog;

        if (i0() != null) {
            b.a builder = new b.a(g2());
            builder.q(R.string.home_dialog_expired_account_title);
            builder.g(R.string.home_dialog_expired_account_message);
            builder.m(R.string.home_dialog_expired_account_retry, this);
            builder.j(R.string.home_dialog_expired_account_cancel, this);
            // Non-cancelable, so the user must pick one of the two buttons.
            builder.d(false);

            dialog = builder.a();
        } else {
            dialog = super.I2(savedInstanceState);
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
    public void n1() {
        super.n1();
        clearViewCache();
    }

    /**
     * -1 is the positive (retry) button and -2 the negative (cancel) button; the listener gets the
     * string resource id of the chosen label. With no listener set, the dialog still closes.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        if (i != -2) {
            if (i == -1 && listener != null)
                listener.onOptionSelected(R.string.home_dialog_expired_account_retry);
        } else if (listener != null)
            listener.onOptionSelected(R.string.home_dialog_expired_account_cancel);

        // Dismisses the dialog whichever button was pressed.
        E2();
    }

    public interface ExpiredAccountListener {
        void onOptionSelected(int stringResourceId);
    }
}
