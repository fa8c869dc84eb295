package com.velvivia.consumervpn.presentation.features.home;

import com.velvivia.consumervpn.presentation.mvp.Presenter;

/**
 * The home screen's presenter (the host of the connection view, the server list and settings).
 */
public interface HomePresenter extends Presenter<HomeView> {
}
