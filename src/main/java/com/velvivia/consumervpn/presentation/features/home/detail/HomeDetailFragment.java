/*
 * Server list fragment of the home screen. The presenter hands it the fastest row, the recent and
 * top-city rows and the cities grouped by country, and the fragment builds the rows itself. It
 * keeps the top rows, the country map and the selection between calls, so showSelection and
 * showRow can rebuild the whole list. Each country row is followed by its cities only while that
 * country is in the expanded set, and row clicks go back to the presenter by row type.
 */
package com.velvivia.consumervpn.presentation.features.home.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velvivia.consumervpn.presentation.base.view.BaseFragment;
import com.velvivia.consumervpn.presentation.di.ComponentHolder;
import com.velvivia.consumervpn.presentation.features.home.servers.ServersListener;
import com.velvivia.consumervpn.presentation.features.home.servers.ServersView;
import com.velvivia.consumervpn.presentation.features.home.servers.CityRow;
import com.velvivia.consumervpn.presentation.features.home.servers.CountryRow;
import com.velvivia.consumervpn.presentation.features.home.servers.ListItem;
import com.velvivia.consumervpn.presentation.features.home.servers.PlaceholderRow;
import com.velvivia.consumervpn.presentation.features.home.servers.ServerListAdapter;
import com.velvivia.consumervpn.presentation.features.home.servers.ServerListState;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import app.data.model.ServerLocation;
import app.location.CityAndCountryLocation;
import app.location.CountryLocation;

import org.vpn.surf.R;

/**
 * The server list of the home screen: the view of the ServersView contract.
 */
public final class HomeDetailFragment extends BaseFragment<ServersView> implements ServersListener {

    @Inject
    public FeatureNavigator navigator;

    private ServerListAdapter adapter;
    /**
     * Start empty so these fields are never null before the first showServers.
     */
    private List<ListItem> topRows = Collections.emptyList();
    private Map<String, ? extends List<CityRow>> regions = Collections.emptyMap();
    /**
     * Last selected location, reused by showRow to rebuild the list without a new state from the
     * presenter.
     */
    private ServerLocation selected;
    // Countries whose cities are shown, kept over new lists.
    private final Set<String> expandedCountries = new HashSet<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injected in onAttach, so the presenter and navigator are set before the view is created.
        ComponentHolder.INSTANCE.createComponent((AppCompatActivity) requireActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_detail, container, false);
        // Dispatch by row type. Placeholder and city rows are choices, and a country row's cities
        // button toggles its cities. Any other click, such as one on a country row's body, goes to
        // showServerRow.
        adapter = new ServerListAdapter((clicked, position, item) -> {
            if (item instanceof PlaceholderRow) {
                getPresenter().showPlaceholder((PlaceholderRow) item);
            } else if (item instanceof CityRow) {
                getPresenter().showCityRow((CityRow) item);
            } else if (clicked.getId() == R.id.citiesButton) {
                getPresenter().showCountryRow((CountryRow) item);
            } else {
                getPresenter().showServerRow(item);
            }
        });
        RecyclerView list = view.findViewById(R.id.serversRecyclerView);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewReady() {
        getPresenter().attach(this);
    }

    @Override
    public void showServers(ArrayList<ListItem> recentRows, ArrayList<ListItem> topCityRows,
            Map<String, ? extends List<CityRow>> regionsRows, ServerListState listState,
            ListItem fastest, boolean isPremiumUser) {
        List<ListItem> top = new ArrayList<>();
        // The fastest row always comes first, so topRows.size() - 1 below counts the rows after
        // it. For example, fastest plus one recent city and no top cities gives a size of 2 and
        // passes 1.
        top.add(fastest);
        top.addAll(recentRows);
        top.addAll(topCityRows);
        topRows = top;
        regions = regionsRows;
        showSelection(listState);
    }

    /**
     * The rows: the fastest location, the recent and top cities, then each country with its cities
     * while it is expanded.
     */
    @Override
    public void showSelection(ServerListState state) {
        selected = state.getSelectedLocation();
        List<ListItem> rows = new ArrayList<>(topRows);
        for (Map.Entry<String, ? extends List<CityRow>> region : regions.entrySet()) {
            List<CityRow> cities = region.getValue();
            // cities.get(0) needs a non-empty list, and HomeDetailPresenter creates a country's
            // list only when it adds that country's first city. The country row takes its name and
            // code from that first city.
            CityAndCountryLocation first = cities.get(0).getLocation();
            CountryLocation country = new CountryLocation(first.getCountry(), first.getCountryCode());
            // A country counts as selected when the selection is the country itself or any city in
            // it, compared by country name; for example, choosing Lyon, France marks the France
            // row.
            boolean countrySelected = country.equals(selected) || (selected instanceof CityAndCountryLocation
                    && ((CityAndCountryLocation) selected).getCountry().equals(country.getCountry()));
            // Expansion is looked up by country name, and showServers never touches the set, so it
            // survives new lists.
            boolean expanded = expandedCountries.contains(country.getCountry());
            rows.add(new CountryRow(countrySelected, expanded, cities.size(), country));
            if (expanded) {
                rows.addAll(cities);
            }
        }
        adapter.setItems(rows, topRows.size() - 1);
    }

    @Override
    public void showFailure(ServerLocation item) {
    }

    /**
     * A country row expanded or collapsed.
     */
    @Override
    public void showRow(ListItem item) {
        if (item instanceof CountryRow) {
            String country = ((CountryRow) item).getLocation().getCountry();
            // The presenter has already flipped the row's flag, so the flag read here is the new
            // state.
            if (item.isExpanded()) {
                expandedCountries.add(country);
            } else {
                expandedCountries.remove(country);
            }
        }
        // Rebuilds from the kept rows with the last selection. The new country row takes its
        // expanded state from the set, not from the clicked row object.
        showSelection(new ServerListState(selected));
    }

    @Override
    public void setLoading(boolean isLoading) {
        requireView().findViewById(R.id.serversProgressBar).setVisibility(isLoading ? View.VISIBLE : View.GONE);
    }
}
