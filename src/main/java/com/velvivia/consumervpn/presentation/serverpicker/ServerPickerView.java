package com.velvivia.consumervpn.presentation.serverpicker;

import java.util.List;

import app.data.model.CommentSort;
import app.data.model.SearchQuery;
import app.data.model.SearchResult;
import app.data.model.VpnProtocolType;

/**
 * Display side of the server picker; the presenter drives every change through these calls.
 */
public interface ServerPickerView {
	void setEnabled(boolean enabled);

	void setConnected(boolean connected);

	void showProgress();

	void hideProgress();

	void showProtocols(List<? extends VpnProtocolType> protocols);

	void showServers(List<? extends SearchQuery> servers);

	void showCountries(List<SearchResult> countries);

	void showServerOptions(List<? extends CommentSort.SortField.ServerOption> options);

	void showConnecting();

	void showConnected();

	void showServerOption(CommentSort.SortField option);

	/**
	 * Paired with hideEmpty to toggle the empty state.
	 */
	void showEmpty();

	void hideEmpty();

	void dismissDialog();
}
