package com.velvivia.consumervpn.presentation.features.home.servers;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The server list: the fastest location, the recent and top cities (city and country rows), then
 * the countries, each followed by its cities while it is expanded.
 */
public final class ServerListAdapter extends RecyclerView.Adapter<ServerItemViewHolder<ListItem>> {

    /**
     * Adapter view types, separate from ListItem.getViewType, which this adapter does not read.
     */
    private static final int TYPE_FASTEST = 0;
    private static final int TYPE_COUNTRY = 1;
    private static final int TYPE_CITY = 2;
    private static final int TYPE_CITY_COUNTRY = 3;

    private final OnItemClickListener listener;
    private final List<ListItem> items = new ArrayList<>();
    /**
     * CityRows at positions below this index use the city-and-country layout.
     */
    private int cityCountryEnd;

    public ServerListAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The rows to show: the first cityCountryRows city rows (after the fastest row) with their
     * country, the others under their country row.
     */
    public void setItems(List<? extends ListItem> rows, int cityCountryRows) {
        // The rows are copied into this list, so later changes to the caller's list show only
        // after another setItems.
        items.clear();
        items.addAll(rows);
        // Adds one when the first row is the fastest placeholder; for example a placeholder plus 3
        // recent cities gives 4, so positions 1 to 3 are city-country rows.
        cityCountryEnd = (!rows.isEmpty() && rows.get(0) instanceof PlaceholderRow ? 1 : 0) + cityCountryRows;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = items.get(position);
        if (item instanceof PlaceholderRow) {
            return TYPE_FASTEST;
        }
        if (item instanceof CountryRow) {
            return TYPE_COUNTRY;
        }
        // Rows that are neither placeholder nor country are taken as city rows here.
        return position < cityCountryEnd ? TYPE_CITY_COUNTRY : TYPE_CITY;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public ServerItemViewHolder<ListItem> onCreateViewHolder(ViewGroup parent, int viewType) {
        // Raw type because each holder binds a different row class; a row of the wrong class
        // throws ClassCastException at bind.
        ServerItemViewHolder holder;
        switch (viewType) {
            case TYPE_FASTEST:
                holder = new PlaceholderViewHolder(parent);
                break;
            case TYPE_COUNTRY:
                holder = new CountryViewHolder(parent);
                break;
            case TYPE_CITY_COUNTRY:
                holder = new CityCountryRowViewHolder(parent);
                break;
            // Any unknown type falls back to the plain city row.
            default:
                holder = new CityViewHolder(parent);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ServerItemViewHolder<ListItem> holder, int position) {
        // The rows' binds replace their click subscriptions without ending them: end them first.
        holder.onUnbind();
        holder.bind(items.get(position), listener);
    }

    @Override
    public void onViewRecycled(ServerItemViewHolder<ListItem> holder) {
        // Stops click handling when RecyclerView recycles the row.
        holder.onUnbind();
    }
}
