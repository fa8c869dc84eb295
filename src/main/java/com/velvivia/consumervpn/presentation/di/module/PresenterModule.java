package com.velvivia.consumervpn.presentation.di.module;

import dagger.Module;

/**
 * The screens' presenters, one set per activity subcomponent (the *PresenterFactory classes).
 */
@Module
public final class PresenterModule {
}
