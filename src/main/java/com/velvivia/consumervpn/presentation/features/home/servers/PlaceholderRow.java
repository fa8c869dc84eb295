package com.velvivia.consumervpn.presentation.features.home.servers;

/**
 * Row with no location; its equality is the default reference equality.
 */
public final class PlaceholderRow extends ListItem {
    private boolean selected4;

    private boolean expanded4;

    @Override
    public boolean isSelected() {
        return selected4;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected4 = selected;
    }

    @Override
    public boolean isExpanded() {
        return expanded4;
    }

    @Override
    public void setExpanded(boolean expanded) {
        this.expanded4 = expanded;
    }

    public PlaceholderRow(boolean selected, boolean expanded) {
        super(null);
        this.selected4 = selected;
        this.expanded4 = expanded;
    }

    /**
     * Fixed value shared by all placeholder rows.
     */
    @Override
    public int getViewType() {
        // Constant, so placeholders never take a view type from a location hash, unless a location
        // hash happens to equal this value.
        return -1051492973;
    }
}
