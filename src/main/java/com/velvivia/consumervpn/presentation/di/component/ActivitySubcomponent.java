/*
 * Turns an ActivityModule into an ActivityInjector; presenters bound here are shared by every
 * injector that one instance creates.
 */
package com.velvivia.consumervpn.presentation.di.component;

import com.velvivia.consumervpn.presentation.di.module.ActivityModule;
import com.velvivia.consumervpn.presentation.di.module.PresenterModule;

import dagger.Subcomponent;

@Subcomponent(modules = {PresenterModule.class})
public interface ActivitySubcomponent {

    ActivityInjector createInjector(ActivityModule activityModule);
}
