/*
 * Drives the settings screen from the stored connection settings. load reads them together with
 * the ports listed for their transport and scramble flag, then pushes every option list and the
 * current values to the view. Each setter passes a one-field edit to change. change rereads the
 * stored settings, applies the edit and swaps in a listed port when the current one is not
 * offered. It then stores the result, reloads, and connects again if the state is CONNECTED. Work
 * runs on the io scheduler with results on main, and every subscription sits in one
 * CompositeDisposable that stop clears.
 */
package com.velvivia.consumervpn.presentation.settings.list;

import com.velvivia.consumervpn.presentation.mvp.BasePresenter;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import java.util.Arrays;
import java.util.List;

import app.data.model.ConnectionState;
import app.data.model.Connection;
import app.data.model.Transport;
import app.data.model.Port;
import app.data.model.VpnProtocolType;
import core.consumer.app.domain.service.auth.AuthRepository;
import core.consumer.app.domain.service.connection.VpnService;
import core.consumer.app.domain.service.vpn.VpnRepository;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

/**
 * {@link SettingsPresenter} over the settings, connection and account interactors: shows the stored
 * settings with the choices they allow, stores each change (with a port the database has for the
 * transport and scramble flag), and reconnects when a setting changes while connected.
 */
public final class SettingsPresenterImpl extends BasePresenter<SettingsView> implements SettingsPresenter {

    private final VpnRepository settingsInteractor;
    private final VpnService connectionInteractor;
    private final AuthRepository accountInteractor;
    private final SchedulerProvider schedulerProvider;
    /**
     * Holds every subscription made here; clear in stop disposes them, and unlike dispose it still
     * accepts new ones when start runs again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public SettingsPresenterImpl(VpnRepository settingsInteractor, VpnService connectionInteractor,
            AuthRepository accountInteractor, SchedulerProvider schedulerProvider) {
        this.settingsInteractor = settingsInteractor;
        this.connectionInteractor = connectionInteractor;
        this.accountInteractor = accountInteractor;
        this.schedulerProvider = schedulerProvider;
    }

    @Override
    public void start() {
        // start expects a view to be attached first, because getView is called here without a null
        // check.
        getView().setActionBarVisible(true);
        load();
    }

    @Override
    public void stop() {
        // Disposes pending loads, changes and connects, so their callbacks no longer reach the
        // view.
        disposables.clear();
    }

    /**
     * Reads the stored settings and the ports the database has for their transport, and shows them.
     */
    private void load() {
        getView().showProgress(true);
        // The progress shows before the read and is hidden in show, or in the error callback if
        // the read fails.
        disposables.add(settingsInteractor.getConnectionSettings()
                .flatMap(this::withPorts)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribe(this::show, error -> {
                    // The view may have been detached while the read ran on io.
                    if (getView() != null) {
                        getView().showProgress(false);
                    }
                }));
    }

    /**
     * The settings with the ports the database has for their transport and scramble flag.
     */
    private Single<Loaded> withPorts(Connection.Settings settings) {
        // The port list depends on the transport and the scramble flag, so it is fetched for each
        // settings value rather than once.
        return settingsInteractor.getPorts(settings.getVpnProtocol(), settings.isScramble())
                .map(ports -> new Loaded(settings, ports));
    }

    private void show(Loaded loaded) {
        SettingsView view = getView();
        if (view == null) {
            return;
        }
        view.showProgress(false);
        // Every enum value is offered, so these lists do not depend on the stored settings.
        view.showVpnProtocols(Arrays.asList(VpnProtocolType.values()));
        view.showConnectionProtocols(Arrays.asList(Transport.values()));
        view.showPorts(loaded.ports);
        view.showAutoConnectOptions(Arrays.asList(Connection.Settings.ServerOption.values()));
        view.showSettings(loaded.settings);
        // Transport, port, scramble and reconnect are OpenVPN's.
        if (loaded.settings.getConnectionProtocol() == VpnProtocolType.IKEV2) {
            // Only IKEV2 disables them; any other VPN protocol enables them again, so switching
            // back restores them.
            view.disablePreferences();
        } else {
            view.enablePreferences();
        }
    }

    /**
     * Stores the settings the change makes, shows them, and reconnects when connected.
     */
    private void change(SettingsChange change) {
        // The stored settings are reread here rather than taken from the view, so each edit
        // applies to what is stored now. The port check uses the ports for the edited settings, so
        // changing transport or scramble can move the port as well.
        disposables.add(settingsInteractor.getConnectionSettings()
                .map(change::apply)
                .flatMap(this::withPorts)
                .map(SettingsPresenterImpl::withListedPort)
                .flatMapCompletable(settingsInteractor::setConnectionSettings)
                .andThen(connectionInteractor.getConnectionState())
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribe(state -> {
                    // The view may be gone by the time the store and state read finish.
                    if (getView() == null) {
                        return;
                    }
                    // Reloading shows what was stored, including a port that withListedPort
                    // replaced.
                    load();
                    // A change made while CONNECTED reconnects so the new settings take effect; in
                    // any other state they are only stored for the next connect.
                    if (state == ConnectionState.CONNECTED) {
                        connect();
                    }
                }, error -> {
                }));
    }

    /**
     * The settings as they are when the database has their port for their transport and scramble flag,
     * else with the first port it has for them (the one the port list then shows).
     */
    private static Connection.Settings withListedPort(Loaded loaded) {
        Connection.Settings s = loaded.settings;
        List<Port> ports = loaded.ports;
        for (Port port : ports) {
            // Ports are matched by their number through getPort.
            if (port.getPort() == s.getPort().getPort()) {
                return s;
            }
        }
        // Example: with listed ports 443 and 1194 and a stored port 53, no number matches, so the
        // copy takes 443. With no listed ports, the settings stay as stored, port 53 included.
        return ports.isEmpty() ? s : new Connection.Settings(s.getServerId(), s.getServerGroup(), s.getConnectionProtocol(),
                ports.get(0), s.getVpnProtocol(), s.isReconnect(), s.isScramble(), s.getAutoConnect());
    }

    @Override
    public void logout() {
        getView().showLogoutDialog();
    }

    @Override
    public void confirmLogout() {
        // The SDK drops the session's tokens at once, the account on the io thread.
        disposables.add(accountInteractor.logout().subscribeOn(schedulerProvider.io()).subscribe(() -> {
        }, error -> {
        }));
    }

    @Override
    public void setPort(Port port) {
        // Each setter builds a full copy with the eight-argument constructor and changes one
        // argument, in the order serverId, serverGroup, connectionProtocol, port, vpnProtocol,
        // reconnect, scramble, autoConnect.
        change(s -> new Connection.Settings(s.getServerId(), s.getServerGroup(), s.getConnectionProtocol(), port,
                s.getVpnProtocol(), s.isReconnect(), s.isScramble(), s.getAutoConnect()));
    }

    @Override
    public void setConnectionProtocol(Transport protocol) {
        // The transport goes into the model's vpnProtocol slot, the fifth argument, while
        // connectionProtocol keeps its value.
        change(s -> new Connection.Settings(s.getServerId(), s.getServerGroup(), s.getConnectionProtocol(), s.getPort(),
                protocol, s.isReconnect(), s.isScramble(), s.getAutoConnect()));
    }

    @Override
    public void setScramble(boolean scramble) {
        change(s -> new Connection.Settings(s.getServerId(), s.getServerGroup(), s.getConnectionProtocol(), s.getPort(),
                s.getVpnProtocol(), s.isReconnect(), scramble, s.getAutoConnect()));
    }

    @Override
    public void setAutoConnectOption(Connection.Settings.ServerOption option) {
        change(s -> new Connection.Settings(s.getServerId(), s.getServerGroup(), s.getConnectionProtocol(), s.getPort(),
                s.getVpnProtocol(), s.isReconnect(), s.isScramble(), option));
    }

    @Override
    public void setVpnProtocol(VpnProtocolType protocol) {
        // The VPN protocol goes into the model's connectionProtocol slot, the third argument,
        // which is the one show checks against IKEV2.
        change(s -> new Connection.Settings(s.getServerId(), s.getServerGroup(), protocol, s.getPort(),
                s.getVpnProtocol(), s.isReconnect(), s.isScramble(), s.getAutoConnect()));
    }

    @Override
    public void setReconnect(boolean reconnect) {
        change(s -> new Connection.Settings(s.getServerId(), s.getServerGroup(), s.getConnectionProtocol(), s.getPort(),
                s.getVpnProtocol(), reconnect, s.isScramble(), s.getAutoConnect()));
    }

    @Override
    public void openKillSwitch() {
        getView().showKillSwitchDialog();
    }

    @Override
    public void openAbout() {
        getView().showAbout();
    }

    @Override
    public void openSupport() {
        getView().showSupport();
    }

    /**
     * Connects with the stored settings, showing the connection on home while it starts and once up.
     */
    @Override
    public void connect() {
        // showConnecting runs at once on the caller's thread; showConnected follows only when
        // connect completes, and the error callback changes nothing on the view.
        getView().showConnecting();
        disposables.add(connectionInteractor.connect()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribe(() -> {
                    // The view may have been detached before the connection came up.
                    if (getView() != null) {
                        getView().showConnected();
                    }
                }, error -> {
                }));
    }

    /**
     * One edit to the settings, applied in change to the copy just read from the store.
     */
    private interface SettingsChange {
        Connection.Settings apply(Connection.Settings settings);
    }

    /**
     * Pairs the settings with the ports listed for their transport and scramble flag, so show and
     * withListedPort get both from one chain.
     */
    private static final class Loaded {
        final Connection.Settings settings;
        final List<Port> ports;

        Loaded(Connection.Settings settings, List<Port> ports) {
            this.settings = settings;
            this.ports = ports;
        }
    }
}
