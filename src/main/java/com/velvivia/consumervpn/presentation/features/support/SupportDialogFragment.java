/*
 * Builds an alert that asks whether to visit the support website. The positive button runs
 * whatever callback the host stored through setOnPositiveClick, and the negative button does
 * nothing. The callback sits in a plain field and is read at click time, so it can be set before
 * or after the dialog is shown.
 */
package com.velvivia.consumervpn.presentation.features.support;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.vpn.surf.R;

public final class SupportDialogFragment extends DialogFragment {
    public static final Companion Companion = new Companion();
    /**
     * Takes the name of the nested Companion class (ending in $Companion), not the fragment's own
     * class name.
     */
    private static final String TAG = Companion.getClass().getName();

    public static final class Companion {
        private Companion() {
        }

        public final String getTag() {
            return SupportDialogFragment.TAG;
        }
    }

    private HashMap viewCache;

    private Function0<Unit> onPositiveClick;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Does nothing while no cache map exists, so it is harmless when onDestroyView calls it.
     */
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final Function0<Unit> getOnPositiveClick() {
        return this.onPositiveClick;
    }

    public final void setOnPositiveClick(Function0<Unit> onPositiveClick) {
        this.onPositiveClick = onPositiveClick;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setTitle(getString(R.string.support_dialog_visit_support_website_title));
        builder.setMessage(getString(R.string.support_dialog_visit_support_website_message));
        builder.setPositiveButton(getString(R.string.support_dialog_visit_support_website_positive_button), new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                // Read on each click rather than captured when the dialog is built, so a later
                // setOnPositiveClick still counts. With no callback set, the tap runs nothing
                // here.
                Function0<Unit> onPositiveClick = SupportDialogFragment.this.getOnPositiveClick();
                if (onPositiveClick == null) {
                    return;
                }
                onPositiveClick.invoke();
            }
        });
        // Reuses the shared listener, whose click runs nothing.
        builder.setNegativeButton(getString(R.string.support_dialog_visit_support_website_negative_button), NoOpClickListener.INSTANCE);
        return builder.create();
    }
}
