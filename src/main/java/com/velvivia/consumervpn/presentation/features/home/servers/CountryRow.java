/*
 * A list item for one country, carrying selected and expanded flags and a count of its cities,
 * with the location fixed at construction. equals and hashCode compare all four values. Changing a
 * flag or the count therefore makes a row unequal to an earlier copy. getViewType hashes the
 * country name and code to give each country its own type key.
 */
package com.velvivia.consumervpn.presentation.features.home.servers;

import app.location.CountryLocation;

import java.util.Objects;

public final class CountryRow extends ListItem {
    private boolean selected;

    private boolean expanded;

    /**
     * Can be changed through setCityCount; CountryViewHolder uses it to pick the plural form of
     * the cities label.
     */
    private int cityCount;

    private final CountryLocation location;

    public CountryRow(boolean selected, boolean expanded, int cityCount, CountryLocation location) {
        super(null);
        this.selected = selected;
        this.expanded = expanded;
        this.cityCount = cityCount;
        this.location = location;
    }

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

    public final int getCityCount() {
        return this.cityCount;
    }

    public final void setCityCount(int cityCount) {
        this.cityCount = cityCount;
    }

    public final CountryLocation getLocation() {
        return this.location;
    }

    @Override
    public int getViewType() {
        // Country "A" with code "B" hashes "AB", which is 65*31+66 = 2081.
        return (this.location.getCountry() + this.location.getCountryCode()).hashCode();
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof CountryRow) {
                CountryRow serverCountryRow = (CountryRow) o;
                if (isSelected() == serverCountryRow.isSelected()) {
                    // Once the selected flags match, any difference in expanded, cityCount or
                    // location makes the rows unequal.
                    if (isExpanded() != serverCountryRow.isExpanded() || this.cityCount != serverCountryRow.cityCount || !Objects.equals(this.location, serverCountryRow.location)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int selectedHash = selected ? 1 : 0;
        // Folds selected, expanded and cityCount with multiplier 31. For example, false, true and
        // 3 give (0*31+1)*31+3 = 34, and a null location then yields 34*31 = 1054.
        int expandedHash = (((selectedHash * 31) + (expanded ? 1 : 0)) * 31) + this.cityCount;
        CountryLocation countryLocation = this.location;
        return (expandedHash * 31) + (countryLocation != null ? countryLocation.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ServerCountryRow(isSelected=" + isSelected() + ", isExpanded=" + isExpanded() + ", cityCount=" + this.cityCount + ", location=" + this.location + ")";
    }
}
