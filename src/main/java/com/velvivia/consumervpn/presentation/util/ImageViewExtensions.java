package com.velvivia.consumervpn.presentation.util;

import android.widget.ImageView;

import java.util.Locale;

import org.vpn.surf.R;

/**
 * Image helpers of the server list's rows.
 */
public final class ImageViewExtensions {

    private ImageViewExtensions() {
    }

    /**
     * Shows the flag of the country with the given code (the rows' SimpleDraweeView or ImageView).
     * The flag images are not in the repository: a country shows its placeholder (drawable flag_de
     * for DE), or the grey one when it has none.
     */
    public static void loadFlag(ImageView imageView, String countryCode) {
        // Locale.ROOT keeps the lowercasing the same in every locale, so "IT" always gives
        // flag_it. getIdentifier returns 0 when no drawable has the name, which falls back to the
        // placeholder.
        int flag = imageView.getResources().getIdentifier("flag_" + countryCode.toLowerCase(Locale.ROOT), "drawable",
                imageView.getContext().getPackageName());
        imageView.setImageResource(flag != 0 ? flag : R.drawable.ic_flag_placeholder);
    }
}
