package com.velvivia.consumervpn.presentation.features.splash;

import com.velvivia.consumervpn.presentation.mvp.BasePresenter;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;
import com.velvivia.consumervpn.presentation.util.SettingsStore;

import core.consumer.app.domain.service.auth.AuthRepository;

/**
 * {@link SplashPresenter} with what the graph passes it; the screen's work is still to come.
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
}
