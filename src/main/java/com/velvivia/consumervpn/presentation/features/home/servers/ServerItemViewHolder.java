package com.velvivia.consumervpn.presentation.features.home.servers;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the server list, inflated from its layout into the list; bind shows the row's item and
 * reports its clicks, onUnbind stops them when the row is recycled.
 */
public abstract class ServerItemViewHolder<T extends ListItem> extends RecyclerView.ViewHolder {

    public ServerItemViewHolder(ViewGroup parent, @LayoutRes int layout) {
        // Inflated with attachToRoot false, since RecyclerView adds the view itself; the parent
        // still supplies layout params.
        super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    public abstract void bind(T item, OnItemClickListener callback);

    /**
     * Must be safe before any bind and when called twice, since the adapter calls it before every
     * bind and on recycle.
     */
    public abstract void onUnbind();
}
