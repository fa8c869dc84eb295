package com.velvivia.consumervpn.presentation.features.login;

import com.velvivia.consumervpn.presentation.mvp.Presenter;

/**
 * The login screen's presenter: it logs in through the account interactor.
 */
public interface LoginPresenter extends Presenter<LoginView> {

    /**
     * The outcome reaches the attached view: home on success, otherwise a string resource for the
     * error.
     */
    void login(String username, String password);
}
