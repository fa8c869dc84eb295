/*
 * Supplies one shared dialog button listener whose click does nothing, for buttons that need a
 * listener but no action.
 */
package com.velvivia.consumervpn.presentation.features.support;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
