/*
 * Contract for the presenter of the server picker screen, bound to a ServerPickerView. It covers
 * connecting and disconnecting, loading, refreshing and resetting, and setting the VPN protocol,
 * transport, port and auto-connect options.
 */
package com.velvivia.consumervpn.presentation.serverpicker;

import com.velvivia.consumervpn.presentation.mvp.Presenter;

import app.data.model.Connection;
import app.data.model.Transport;
import app.data.model.Port;
import app.data.model.VpnProtocolType;

public interface ServerPickerPresenter extends Presenter<ServerPickerView> {
	void setLoading(boolean loading);

	void connect();

	void disconnect();

	void refresh();

	void load();

	void setProtocol(VpnProtocolType protocol);

	void setConnectionProtocol(Transport protocol);

	void setPort(Port port);

	void setAutoConnectOption(Connection.Settings.ServerOption option);

	void setAutoConnect(boolean autoConnect);

	void reset();

	/**
	 * Static lifecycle entry points typed to ServerPickerPresenter. Each one forwards unchanged to
	 * Presenter.PresenterUtils.
	 */
	final class PresenterDelegates {
		public static void attach(ServerPickerPresenter presenter, ServerPickerView view) {
			Presenter.PresenterUtils.attach(presenter, view);
		}

		public static void detach(ServerPickerPresenter presenter) {
			Presenter.PresenterUtils.detach(presenter);
		}

		public static void destroy(ServerPickerPresenter presenter) {
			Presenter.PresenterUtils.destroy(presenter);
		}
	}
}
