package com.velvivia.consumervpn.presentation.features.home.detail;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.velvivia.consumervpn.presentation.base.view.BaseFragment;
import com.velvivia.consumervpn.presentation.di.ComponentHolder;
import com.velvivia.consumervpn.presentation.features.home.servers.ServersListener;
import com.velvivia.consumervpn.presentation.features.home.servers.ServersView;
import com.velvivia.consumervpn.presentation.features.home.servers2.CityRow;
import com.velvivia.consumervpn.presentation.features.home.servers2.ListItem;
import com.velvivia.consumervpn.presentation.features.home.servers2.ServerListState;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.data.model.MediaItem;

/**
 * The server list of the home screen: the view of the ServersView contract.
 */
public final class HomeDetailFragment extends BaseFragment<ServersView> implements ServersListener {

    @Inject
    public FeatureNavigator navigator;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ComponentHolder.INSTANCE.createComponent((AppCompatActivity) requireActivity()).inject(this);
    }

    @Override
    public void onViewReady() {
        getPresenter().attach(this);
    }

    @Override
    public void showServers(ArrayList<ListItem> recentRows, ArrayList<ListItem> topCityRows,
            Map<String, ? extends List<CityRow>> regionsRows, ServerListState listState,
            ListItem fastest, boolean isPremiumUser) {
    }

    @Override
    public void showFailure(MediaItem item) {
    }

    @Override
    public void showSelection(ServerListState state) {
    }

    @Override
    public void showRow(ListItem item) {
    }

    @Override
    public void setLoading(boolean isLoading) {
    }
}
