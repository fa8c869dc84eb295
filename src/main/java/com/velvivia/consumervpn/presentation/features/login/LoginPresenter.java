package com.velvivia.consumervpn.presentation.features.login;

import com.velvivia.consumervpn.presentation.mvp.Presenter;

/**
 * The login screen's presenter: it will log in through the account interactor.
 */
public interface LoginPresenter extends Presenter<LoginView> {
}
