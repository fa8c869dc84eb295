package com.velvivia.consumervpn.presentation.util;

import android.widget.ImageView;

import org.vpn.surf.R;

/**
 * Image helpers of the server list's rows.
 */
public final class ImageViewExtensions {

    private ImageViewExtensions() {
    }

    /**
     * Shows the flag of the country with the given code (the rows' SimpleDraweeView or ImageView).
     * The flag images are not in the repository: every country shows the one placeholder flag.
     */
    public static void loadFlag(ImageView imageView, String countryCode) {
        imageView.setImageResource(R.drawable.ic_flag_placeholder);
    }
}
