/*
 * A list item for one city location that carries selected and expanded flags. The two flags can
 * change, while the location is fixed at construction. equals and hashCode cover all three values,
 * so two rows for the same location stop being equal once either flag differs. getViewType derives
 * a per-location type key from the location's text fields.
 */
package com.velvivia.consumervpn.presentation.features.home.servers;

import app.location.CityAndCountryLocation;

import java.util.Objects;

public final class CityRow extends ListItem {
    private boolean selected;

    private boolean expanded;

    private final CityAndCountryLocation location;

    public CityRow(boolean selected, boolean expanded, CityAndCountryLocation location) {
        super(null);
        this.selected = selected;
        this.expanded = expanded;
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

    public final CityAndCountryLocation getLocation() {
        return this.location;
    }

    @Override
    public int getViewType() {
        // Concatenates city, country code and country, then hashes the string. For city "A", code
        // "B" and country "C", the key is "ABC" and the type is 65*961+66*31+67 = 64578.
        return (this.location.getCity() + this.location.getCountryCode() + this.location.getCountry()).hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // Equal only to another CityRow with the same selected flag, the same expanded flag and an
        // equal location; Objects.equals treats two null locations as equal.
        if (this != o) {
            if (o instanceof CityRow) {
                CityRow serverCityRow = (CityRow) o;
                if (isSelected() == serverCityRow.isSelected()) {
                    if (isExpanded() == serverCityRow.isExpanded()) {
                        if (Objects.equals(this.location, serverCityRow.location)) {
                            return true;
                        }
                        return false;
                    }
                    return false;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier hash over the same three fields that equals compares. For example,
        // selected true, expanded false and a null location gives 1*31+0 = 31, then 31*31+0 = 961.
        int selectedHash = selected ? 1 : 0;
        int expandedHash = (selectedHash * 31) + (expanded ? 1 : 0);
        CityAndCountryLocation cityAndCountryLocation = this.location;
        return (expandedHash * 31) + (cityAndCountryLocation != null ? cityAndCountryLocation.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "ServerCityRow(isSelected=" + isSelected() + ", isExpanded=" + isExpanded() + ", location=" + this.location + ")";
    }
}
