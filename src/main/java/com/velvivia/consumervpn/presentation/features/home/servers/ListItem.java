package com.velvivia.consumervpn.presentation.features.home.servers;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A row of the server list (CountryRow, CityRow, PlaceholderRow); the rows keep their own
 * selected and expanded state, and the view type picks the row's view holder.
 */
public abstract class ListItem {

    /**
     * The marker is never read; every row passes null.
     */
    protected ListItem(DefaultConstructorMarker marker) {
    }

    public abstract boolean isSelected();

    public abstract void setSelected(boolean selected);

    public abstract boolean isExpanded();

    public abstract void setExpanded(boolean expanded);

    public abstract int getViewType();
}
