/*
 * Display operations the server picker presenter drives on its view. They cover the enabled and
 * connected states, the progress indicator, the lists of available protocols, transports, ports
 * and auto-connect options, the current connection settings, an empty state, and closing a dialog.
 */
package com.velvivia.consumervpn.presentation.serverpicker;

import java.util.List;

import app.data.model.Connection;
import app.data.model.Transport;
import app.data.model.Port;
import app.data.model.VpnProtocolType;

public interface ServerPickerView {
	void setEnabled(boolean enabled);

	void setConnected(boolean connected);

	void showProgress();

	void hideProgress();

	void showProtocols(List<? extends VpnProtocolType> protocols);

	void showConnectionProtocols(List<? extends Transport> protocols);

	void showPorts(List<Port> ports);

	void showAutoConnectOptions(List<? extends Connection.Settings.ServerOption> options);

	void showConnecting();

	void showConnected();

	void showSettings(Connection.Settings settings);

	void showEmpty();

	void hideEmpty();

	void dismissDialog();
}
