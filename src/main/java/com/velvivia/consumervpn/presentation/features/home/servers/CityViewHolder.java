/*
 * Binds a CityRow into a row that shows only the city name, with color, font and elevation chosen
 * by the selection flag. bind stores the item and styles the city text view. It then subscribes to
 * throttled clicks on the whole row, which pass the view, the current adapter position and the
 * stored item to the listener. onUnbind disposes the single click subscription held between calls.
 */
package com.velvivia.consumervpn.presentation.features.home.servers;

import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.jakewharton.rxbinding3.view.RxView;

import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;

import kotlin.Unit;

import org.vpn.surf.R;

/**
 * View holder for a city item to be displayed as a row on a list.
 */
public final class CityViewHolder extends ServerItemViewHolder<CityRow> {

    public CityRow item;

    private Disposable disposable;

    public CityViewHolder(ViewGroup parent) {
        super(parent, R.layout.view_servers_item_row_city);
        // Starts as an already-disposed handle so onUnbind has a non-null handle before the first
        // bind.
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
        // Stops click delivery for the item that was last bound.
        this.disposable.dispose();
    }

    public void bind(CityRow item, final OnItemClickListener onItemClickListener) {
        int cityColor;
        Typeface cityFont;
        float elevation;
        setItem(item);
        // Selected gives the selected text color, bold font and elevation 8; otherwise the normal
        // color, regular font and elevation 0. This holder never sets a background, so the
        // layout's own background stays.
        if (item.isSelected()) {
            cityColor = ContextCompat.getColor(itemView.getContext(), R.color.server_location_selected_text_color);
            cityFont = ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_bold);
            elevation = 8f;
        } else {
            cityColor = ContextCompat.getColor(itemView.getContext(), R.color.server_location_text_color);
            cityFont = ResourcesCompat.getFont(itemView.getContext(), R.font.roboto_regular);
            elevation = 0f;
        }
        // Set on every bind so a reused holder loses the elevation of an earlier selected item.
        ViewCompat.setElevation(itemView, elevation);
        TextView cityName = itemView.findViewById(R.id.cityName);
        cityName.setText(item.getLocation().getCity());
        cityName.setTextColor(cityColor);
        cityName.setTypeface(cityFont);
        // Clicks are rate-limited to 500 ms on the main thread, so rapid taps report once.
        // The old handle is overwritten without disposal, so onUnbind must come between binds.
        this.disposable = RxView.clicks(itemView).throttleFirst(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Unit>() {
            @Override
            public final void accept(Unit it) {
                // Position and item are read at click time, so they reflect the holder's current
                // binding.
                onItemClickListener.onItemClick(itemView, CityViewHolder.this.getAdapterPosition(), CityViewHolder.this.getItem());
            }
        });
    }
}
