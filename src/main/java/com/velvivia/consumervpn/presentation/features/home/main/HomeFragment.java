/*
 * Connection view fragment of the home screen: the connect button goes to the presenter's
 * toggleConnection. The presenter drives the view through state, location, permission and error
 * calls. A permission request either calls connect at once or opens the system consent screen,
 * whose result comes back through onActivityResult. VpnService here is Android's
 * android.net.VpnService, not the app's service of the same name.
 */
package com.velvivia.consumervpn.presentation.features.home.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.velvivia.consumervpn.presentation.base.view.BaseFragment;
import com.velvivia.consumervpn.presentation.di.ComponentHolder;
import com.velvivia.consumervpn.presentation.navigation.FeatureNavigator;

import javax.inject.Inject;

import app.data.model.ConnectionState;
import app.data.model.ServerLocation;
import app.location.CityAndCountryLocation;
import app.location.CountryLocation;

import org.vpn.surf.R;

/**
 * The connection view of the home screen.
 */
public final class HomeFragment extends BaseFragment<HomeFragmentPresenter> implements HomeFragmentView {

    /**
     * Request code that matches the consent screen's result in onActivityResult.
     */
    private static final int REQUEST_VPN_PERMISSION = 1;

    @Inject
    public FeatureNavigator navigator;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injected in onAttach, before the view and its click listener are created.
        ComponentHolder.INSTANCE.createComponent((AppCompatActivity) requireActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        view.findViewById(R.id.connectButton).setOnClickListener(button -> getPresenter().toggleConnection());
        return view;
    }

    @Override
    public void onViewReady() {
        getPresenter().attach(this);
    }

    @Override
    public void showState(ConnectionState state) {
        int label;
        switch (state) {
            case CONNECTING:
                label = R.string.home_state_connecting;
                break;
            case CONNECTED:
                label = R.string.home_state_connected;
                break;
            case DISCONNECTED_ERROR:
                label = R.string.home_state_error;
                break;
            // Any other state shows the disconnected label.
            default:
                label = R.string.home_state_disconnected;
                break;
        }
        ((TextView) requireView().findViewById(R.id.connectionStateTextView)).setText(label);
        ((Button) requireView().findViewById(R.id.connectButton)).setText(
                state == ConnectionState.CONNECTED || state == ConnectionState.CONNECTING
                        ? R.string.home_button_disconnect : R.string.home_button_connect);
    }

    @Override
    public void showSelectedLocation(ServerLocation location) {
        ((TextView) requireView().findViewById(R.id.locationTextView)).setText(name(location));
    }

    /**
     * Both location methods write the same text view, so whichever the presenter calls last is
     * shown.
     */
    @Override
    public void showConnectedLocation(ServerLocation location) {
        ((TextView) requireView().findViewById(R.id.locationTextView)).setText(name(location));
    }

    private String name(ServerLocation location) {
        if (location instanceof CityAndCountryLocation) {
            CityAndCountryLocation city = (CityAndCountryLocation) location;
            return getString(R.string.home_location_city_country, city.getCity(), city.getCountry());
        }
        if (location instanceof CountryLocation) {
            return ((CountryLocation) location).getCountry();
        }
        // Anything else, null included, shows the fastest-location label, matching the fastest row
        // chosen in the server list.
        return getString(R.string.row_server_fastest_location);
    }

    @Override
    public void requestVpnPermission() {
        // prepare returns null once this app already holds VPN permission, so connect runs at
        // once; otherwise the returned intent opens the system consent screen.
        Intent permission = VpnService.prepare(requireContext());
        if (permission == null) {
            getPresenter().connect();
        } else {
            startActivityForResult(permission, REQUEST_VPN_PERMISSION);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an accepted consent connects; a refusal or another request code does nothing here.
        if (requestCode == REQUEST_VPN_PERMISSION && resultCode == Activity.RESULT_OK) {
            getPresenter().connect();
        }
    }

    @Override
    public void showError(String message) {
        // The message is formatted into the connection-error string and shown as a long toast.
        Toast.makeText(requireContext(), getString(R.string.home_error_connection, message), Toast.LENGTH_LONG).show();
    }
}
