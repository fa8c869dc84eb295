/*
 * Binds the fastest-location row of the server list. It is a city-row layout with a fixed label,
 * styled by the row's selected state, and its clicks go to the list's listener.
 */
package com.velvivia.consumervpn.presentation.features.home.servers;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import org.vpn.surf.R;

/**
 * The row without a location at the top of the server list: the fastest location, where the SDK
 * picks the nearest server.
 */
public final class PlaceholderViewHolder extends ServerItemViewHolder<PlaceholderRow> {

    public PlaceholderViewHolder(ViewGroup parent) {
        // Reuses the city row layout, so cityName is the only view it fills.
        super(parent, R.layout.view_servers_item_row_city);
    }

    @Override
    public void bind(final PlaceholderRow item, final OnItemClickListener callback) {
        TextView name = itemView.findViewById(R.id.cityName);
        name.setText(R.string.row_server_fastest_location);
        // The selected flag picks the text color, the font and the background together. All three
        // are set on every bind because a holder can be reused for another row state.
        name.setTextColor(ContextCompat.getColor(itemView.getContext(), item.isSelected()
                ? R.color.server_location_selected_text_color : R.color.server_location_text_color));
        name.setTypeface(ResourcesCompat.getFont(itemView.getContext(),
                item.isSelected() ? R.font.roboto_bold : R.font.roboto_regular));
        itemView.setBackground(ContextCompat.getDrawable(itemView.getContext(), item.isSelected()
                ? R.drawable.bg_row_servers_selected_ripple : R.drawable.bg_row_servers_ripple));
        // getAdapterPosition is read when the click happens, not at bind, so the reported position
        // follows moves of the row.
        itemView.setOnClickListener(view -> callback.onItemClick(view, getAdapterPosition(), item));
    }

    @Override
    public void onUnbind() {
        // Drops the click listener so a recycled holder stops reporting this item.
        itemView.setOnClickListener(null);
    }
}
