/*
 * Binds a CityRow into a row that shows a flag, the city name and a formatted country line, styled
 * by whether the row is selected. bind stores the item and picks the background, colors, fonts and
 * elevation in one branch. It applies them to views found in the inflated layout, then subscribes
 * to throttled row clicks. Each click reports the view, the current adapter position and the
 * stored item to the caller's listener. The click subscription is the only state held between
 * calls, and onUnbind disposes it.
 */
package com.velvivia.consumervpn.presentation.features.home.servers;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding3.view.RxView;
import com.velvivia.consumervpn.presentation.util.ImageViewExtensions;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

import kotlin.Unit;

import org.vpn.surf.R;

/**
 * View holder for a server item to be displayed as a row on a list.
 */
public final class CityCountryRowViewHolder extends ServerItemViewHolder<CityRow> {

    public CityRow item;

    /**
     * Handle for the row click subscription, held so onUnbind can end it when the holder is
     * recycled.
     */
    private Disposable disposable;

    public CityCountryRowViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_servers_item_row_city_country);
        // Starting with an already-disposed handle gives onUnbind a non-null handle to dispose
        // even if bind never ran.
        this.disposable = Disposables.disposed();
    }

    public CityRow getItem() {
        return this.item;
    }

    public void setItem(CityRow cityRow) {
        this.item = cityRow;
    }

    @Override
    public void onUnbind() {
        // Ends the click subscription so a recycled holder stops reporting clicks for its previous
        // item.
        this.disposable.dispose();
    }

    /**
     * Every view property is set again on each call, because a recycled holder may still carry the
     * styling of an earlier selected or unselected item.
     */
    public void bind(CityRow item, final OnItemClickListener callback) {
        Drawable background;
        int cityColor;
        int countryColor;
        Typeface cityFont;
        Typeface countryFont;
        float elevation;
        setItem(item);
        // The country line is the country name inserted into a string resource template, not the
        // raw name.
        final String location = itemView.getContext().getString(R.string.row_server_city_country_placeholder, item.getLocation().getCountry());
        // Selected rows get the selected ripple background, bold city text, regular country text
        // and elevation 8. Unselected rows get the plain ripple, regular city text, light country
        // text in white_60 and no elevation.
        if (item.isSelected()) {
            background = ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_row_servers_selected_ripple);
            cityColor = ContextCompat.getColor(itemView.getContext(), R.color.server_location_selected_text_color);
            countryColor = ContextCompat.getColor(itemView.getContext(), R.color.server_country_selected_text_color);
            cityFont = ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_bold);
            countryFont = ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_regular);
            elevation = 8f;
        } else {
            background = ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_row_servers_ripple);
            cityColor = ContextCompat.getColor(itemView.getContext(), R.color.server_location_text_color);
            countryColor = ContextCompat.getColor(itemView.getContext(), R.color.white_60);
            cityFont = ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_regular);
            countryFont = ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_light);
            elevation = 0f;
        }
        // Elevation is written on every bind, so a reused holder drops back to 0 when its new item
        // is unselected.
        ViewCompat.setElevation(itemView, elevation);
        SimpleDraweeView countryFlagImageView = itemView.findViewById(R.id.countryFlagImageView);
        // The flag image is chosen by the location's country code through the shared image helper.
        ImageViewExtensions.loadFlag(countryFlagImageView, item.getLocation().getCountryCode());
        TextView cityTextView = itemView.findViewById(R.id.cityTextView);
        cityTextView.setText(item.getLocation().getCity());
        cityTextView.setTextColor(cityColor);
        cityTextView.setTypeface(cityFont);
        TextView countryTextView = itemView.findViewById(R.id.countryTextView);
        countryTextView.setText(location);
        countryTextView.setTextColor(countryColor);
        countryTextView.setTypeface(countryFont);
        // The background is replaced on each bind so the ripple matches the current selection
        // state.
        itemView.setBackground(background);
        // Clicks are rate-limited to 500 ms on the main thread, so a fast double tap reports once.
        // Replaces the handle without disposing the old one; onUnbind must run before the next
        // bind, or two click subscriptions stay live.
        this.disposable = RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Unit>() {
            @Override
            public final void accept(Unit it) {
                // Position and item are read when the click arrives, not when bind ran, so the
                // callback gets the holder's current adapter position and most recently bound row.
                callback.onItemClick(itemView, CityCountryRowViewHolder.this.getAdapterPosition(), CityCountryRowViewHolder.this.getItem());
            }
        });
    }
}
