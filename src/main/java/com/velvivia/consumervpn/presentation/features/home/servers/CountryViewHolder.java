/*
 * Binds a CountryRow into a row with a flag, the country name and a cities button whose label
 * states the city count. bind styles the text by selection and highlights the background and
 * elevation when the row is selected or expanded. It then opens two throttled click subscriptions,
 * one on the whole row and one on the button. Both call the same listener with the clicked view,
 * so the listener tells them apart by that view. onUnbind disposes both handles.
 */
package com.velvivia.consumervpn.presentation.features.home.servers;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.button.MaterialButton;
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
public final class CountryViewHolder extends ServerItemViewHolder<CountryRow> {

    public CountryRow item;

    private Disposable disposable;

    /**
     * Separate handle for the cities button clicks, disposed together with the row click handle.
     */
    private Disposable citiesDisposable;

    public CountryViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_servers_item_row_country);
        this.disposable = Disposables.disposed();
        // Both handles start disposed, so onUnbind before any bind still has non-null handles.
        this.citiesDisposable = Disposables.disposed();
    }

    public CountryRow getItem() {
        return this.item;
    }

    public void setItem(CountryRow countryRow) {
        this.item = countryRow;
    }

    @Override
    public void onUnbind() {
        this.disposable.dispose();
        this.citiesDisposable.dispose();
    }

    public void bind(CountryRow item, final OnItemClickListener callback) {
        int textColor;
        setItem(item);
        final int cityCount = item.getCityCount();
        final Typeface typeface;
        // Text color and font follow selection only, so an expanded but unselected row keeps the
        // regular text style.
        if (item.isSelected()) {
            textColor = ContextCompat.getColor(itemView.getContext(), R.color.server_country_selected_text_color);
            typeface = ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_bold);
        } else {
            textColor = ContextCompat.getColor(itemView.getContext(), R.color.server_country_text_color);
            typeface = ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_regular);
        }
        ImageView countryFlagImageView = itemView.findViewById(R.id.countryFlagImageView);
        ImageViewExtensions.loadFlag(countryFlagImageView, item.getLocation().getCountryCode());

        Drawable background;
        // Background and elevation follow selection or expansion, so an expanded row is
        // highlighted even when it is not selected.
        if (item.isExpanded() || item.isSelected()) {
            ViewCompat.setElevation(itemView, 8f);
            background = ContextCompat.getDrawable(itemView.getContext(),
                    R.drawable.bg_row_servers_selected_ripple);
        } else {
            ViewCompat.setElevation(itemView, 0f);
            background = ContextCompat.getDrawable(itemView.getContext(),
                    R.drawable.bg_row_servers_ripple);
        }
        TextView nameTextView = itemView.findViewById(R.id.nameTextView);
        nameTextView.setText(item.getLocation().getCountry());
        itemView.setBackground(background);
        nameTextView.setTextColor(textColor);
        nameTextView.setTypeface(typeface);
        final MaterialButton citiesButton = itemView.findViewById(R.id.citiesButton);
        // The button text uses the name's color, so both change together with selection.
        citiesButton.setTextColor(textColor);
        Context context = itemView.getContext();
        // getQuantityString picks the plural form for cityCount and formats that same number into
        // it, so counts such as 1 and 5 can select different wordings.
        citiesButton.setText(context.getResources().getQuantityString(R.plurals.row_server_cities_number, cityCount, Integer.valueOf(cityCount)));
        // Row clicks are limited to one per 500 ms and delivered on the main thread. The handle is
        // overwritten here, so onUnbind must run between binds.
        this.disposable = RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Unit>() {
            @Override
            public final void accept(Unit it) {
                callback.onItemClick(itemView, CountryViewHolder.this.getAdapterPosition(), CountryViewHolder.this.getItem());
            }
        });
        // Button clicks go through their own stream to the same callback, passing the button
        // instead of the row view.
        this.citiesDisposable = RxView.clicks(citiesButton).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Unit>() {
            @Override
            public final void accept(Unit it) {
                callback.onItemClick(citiesButton, CountryViewHolder.this.getAdapterPosition(), CountryViewHolder.this.getItem());
            }
        });
    }
}
