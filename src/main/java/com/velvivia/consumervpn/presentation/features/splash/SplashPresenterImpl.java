/*
 * Picks the first screen. start asks the account repository on io whether a session is stored, and
 * open sends the view home or to login on main.
 */
package com.velvivia.consumervpn.presentation.features.splash;

import com.velvivia.consumervpn.presentation.mvp.BasePresenter;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;
import com.velvivia.consumervpn.presentation.util.SettingsStore;

import core.consumer.app.domain.service.auth.AuthRepository;

/**
 * {@link SplashPresenter}: on start, a stored session sends the user home, none to login.
 */
public final class SplashPresenterImpl extends BasePresenter<SplashView> implements SplashPresenter {

    private final SchedulerProvider schedulerProvider;
    private final AuthRepository accountInteractor;
    private final SettingsStore userRepository;

    public SplashPresenterImpl(SchedulerProvider schedulerProvider,
            AuthRepository accountInteractor, SettingsStore userRepository) {
        this.schedulerProvider = schedulerProvider;
        this.accountInteractor = accountInteractor;
        this.userRepository = userRepository;
    }

    @Override
    public void start() {
        // A failed session read counts as logged out, so the user still reaches the login screen.
        accountInteractor.isLoggedIn()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribe(this::open, error -> open(false));
    }

    private void open(boolean loggedIn) {
        SplashView view = getView();
        // The view may be gone by the time the answer arrives. In that case nothing opens.
        if (view == null) {
            return;
        }
        if (loggedIn) {
            view.openHome();
        } else {
            view.openLogin();
        }
    }
}
