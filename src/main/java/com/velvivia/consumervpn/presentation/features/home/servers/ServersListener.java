/*
 * Callbacks for the server list screen: the full set of row groups with list state and premium
 * flag, a failure, selection changes, single-row updates and loading.
 */
package com.velvivia.consumervpn.presentation.features.home.servers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.data.model.ServerLocation;

public interface ServersListener {
    /**
     * regionsRows maps a string key to that region's list of city rows, alongside the flat recent
     * and top-city lists.
     */
    void showServers(ArrayList<ListItem> recentRows, ArrayList<ListItem> topCityRows,
                     Map<String, ? extends List<CityRow>> regionsRows, ServerListState listState,
                     ListItem fastest, boolean isPremiumUser);

    void showFailure(ServerLocation item);

    void showSelection(ServerListState state);

    void showRow(ListItem item);

    void setLoading(boolean isLoading);
}
