/*
 * Declares the screens that can have their dependencies filled in: each inject method takes an
 * activity or fragment that already exists and sets its members, using the ActivityModule the
 * injector was created with. Instances come from ActivitySubcomponent.createInjector, one per
 * module.
 */
package com.velvivia.consumervpn.presentation.di.component;

import com.velvivia.consumervpn.presentation.di.module.ActivityModule;
import com.velvivia.consumervpn.presentation.features.about.AboutActivity;
import com.velvivia.consumervpn.presentation.features.home.HomeActivity;
import com.velvivia.consumervpn.presentation.features.home.detail.HomeDetailFragment;
import com.velvivia.consumervpn.presentation.features.home.main.HomeFragment;
import com.velvivia.consumervpn.presentation.features.login.LoginActivity;
import com.velvivia.consumervpn.presentation.features.splash.SplashActivity;
import com.velvivia.consumervpn.presentation.features.support.ContactSupportActivity;
import com.velvivia.consumervpn.presentation.serverpicker.SettingsFragment;

import dagger.Subcomponent;

/**
 * In the implementation, HomeActivity and ContactSupportActivity receive only a presenter; the
 * other six screens also receive a navigator.
 */
@Subcomponent(modules = {ActivityModule.class})
public interface ActivityInjector {

    void inject(LoginActivity loginView);

    void inject(SplashActivity splashView);

    void inject(HomeActivity homeView);

    void inject(AboutActivity aboutView);

    void inject(HomeFragment connectionDetailsView);

    void inject(HomeDetailFragment connectionListView);

    void inject(SettingsFragment settingsFragment);

    void inject(ContactSupportActivity contactSupportActivity);
}
