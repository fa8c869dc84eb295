package com.velvivia.consumervpn.presentation.features.login;

import com.velvivia.consumervpn.presentation.mvp.BasePresenter;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import core.consumer.app.domain.service.auth.AuthRepository;

/**
 * {@link LoginPresenter} with what the graph passes it; the screen's work is still to come.
 */
public final class LoginPresenterImpl extends BasePresenter<LoginView> implements LoginPresenter {

    private final SchedulerProvider schedulerProvider;
    private final AuthRepository accountInteractor;

    public LoginPresenterImpl(SchedulerProvider schedulerProvider,
            AuthRepository accountInteractor) {
        this.schedulerProvider = schedulerProvider;
        this.accountInteractor = accountInteractor;
    }
}
