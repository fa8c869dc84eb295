package com.velvivia.consumervpn.presentation.features.splash;

import com.velvivia.consumervpn.presentation.mvp.Presenter;

/**
 * The launcher's presenter: from the stored session it sends the user on to login or home.
 */
public interface SplashPresenter extends Presenter<SplashView> {
}
