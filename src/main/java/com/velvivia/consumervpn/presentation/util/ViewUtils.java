/*
 * True only for VISIBLE, so INVISIBLE and GONE both count as not visible.
 */
package com.velvivia.consumervpn.presentation.util;

import android.view.View;

/**
 * View helpers.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
