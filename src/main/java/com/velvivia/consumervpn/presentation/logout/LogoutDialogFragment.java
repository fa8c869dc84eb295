/*
 * Shows a logout confirmation alert with a positive and a negative button and reports which button
 * was pressed to a listener set through setListener. The fragment handles clicks for both buttons
 * itself. Each click first passes the button id to the listener, if one is set, and then dismisses
 * the dialog. Instances come from newInstance with an empty argument bundle, and getFragmentTag
 * supplies a fixed tag string.
 */
package com.velvivia.consumervpn.presentation.logout;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;

import org.vpn.surf.R;

public final class LogoutDialogFragment extends androidx.fragment.app.DialogFragment implements DialogInterface.OnClickListener {
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;

		// With no attached activity there is no context to build the alert from, so the default
		// DialogFragment dialog is returned instead.
		Context context = getActivity();
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

            builder.setTitle(R.string.logout_dialog_label_title);
            builder.setMessage(R.string.logout_dialog_label_message);
            builder.setPositiveButton(R.string.generic_button_confirm, this);
            builder.setNegativeButton(R.string.generic_button_cancel, this);
            // Not cancelable, so back presses do not close the alert and the user has to pick one
            // of the two buttons.
            builder.setCancelable(false);
            dialog = builder.create();
            if (dialog != null) {
                return dialog;
            }

        }
		dialog = super.onCreateDialog(savedInstanceState);
		return dialog;
	}

	private HashMap viewCache;

	public void clearViewCache() {
		HashMap vh = this.viewCache;
		if (vh != null) {
			vh.clear();
		}
	}

	private LogoutChoiceListener listener;

	public final void setListener(LogoutChoiceListener listener) {
		this.listener = listener;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearViewCache();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (listener != null) {
			// which holds DialogInterface.BUTTON_POSITIVE (-1) for the confirm button or
			// BUTTON_NEGATIVE (-2) for cancel, passed on unchanged.
			listener.onChoice(which);
		}
		dismiss();
		if (dialog != null) {
			onDismiss(dialog);
		}
	}

	public static final	Companion Companion = new Companion();
	/**
	 * Built from the nested Companion class name, so the tag is the prefix followed by the name
	 * ending in "LogoutDialogFragment$Companion".
	 */
	private static final String TAG = "org.vpn.surf:" + Companion.getClass().getName();

	public static final class Companion {
		private Companion() {
		}

		public final String getTag() {
			return LogoutDialogFragment.getFragmentTag();
		}

		public final LogoutDialogFragment newInstance() {
			LogoutDialogFragment fragment = new LogoutDialogFragment();
			Bundle args = new Bundle();
			fragment.setArguments(args);
			return fragment;
		}
	}

	public static final String getFragmentTag() {
		return TAG;
	}

	public static LogoutDialogFragment newInstance() {
		return Companion.newInstance();
	}
}
