/*
 * A list item holding only changeable selected and expanded flags, with no location data; every
 * instance reports the same fixed view type.
 */
package com.velvivia.consumervpn.presentation.features.home.servers;

public final class PlaceholderRow extends ListItem {
    private boolean selected;

    private boolean expanded;

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public PlaceholderRow(boolean selected, boolean expanded) {
        super(null);
        this.selected = selected;
        this.expanded = expanded;
    }

    /**
     * Fixed value shared by all placeholder rows.
     */
    @Override
    public int getViewType() {
        return -1051492973;
    }
}
