package com.velvivia.consumervpn.presentation.features.home.servers;

import android.view.View;

/**
 * A click on a row of the server list: the view clicked (the row, or a button of it), the row's
 * position and its item.
 */
public interface OnItemClickListener {

    /**
     * position can be RecyclerView.NO_POSITION (-1) when the row left the adapter before the
     * click.
     */
    void onItemClick(View view, int position, ListItem item);
}
