/*
 * Keeps the single app-wide Dagger component and hands out per-activity injectors. Each injector
 * is built from an activity subcomponent cached in that activity's ViewModel, so the subcomponent
 * is reused while every call wraps a fresh ActivityModule around the given activity. init must run
 * first; otherwise the subcomponent stays null and createComponent throws.
 */
package com.velvivia.consumervpn.presentation.di;

import androidx.appcompat.app.AppCompatActivity;

import com.velvivia.consumervpn.presentation.ConsumerApplication;
import com.velvivia.consumervpn.presentation.di.component.ActivityInjector;
import com.velvivia.consumervpn.presentation.di.component.ActivitySubcomponent;
import com.velvivia.consumervpn.presentation.di.component.AppComponent;
import com.velvivia.consumervpn.presentation.di.component.DaggerAppComponent;
import com.velvivia.consumervpn.presentation.di.module.ActivityModule;
import com.velvivia.consumervpn.presentation.di.module.AppModule;

public enum ComponentHolder {
	INSTANCE;

	private AppComponent component;

	public final AppComponent getComponent() {
		return component;
	}

	public final void init(ConsumerApplication app) {
		// Replaces any earlier component, so a second init discards the first graph.
		INSTANCE.component = DaggerAppComponent.builder().appModule(new AppModule(app)).build();
	}

	public final ActivityInjector createComponent(AppCompatActivity context) {
		ComponentViewModel model = ComponentViewModel.INSTANCE.get(context);
		// Only the first call for a given ViewModel store asks the app component for a
		// subcomponent; later calls, including after recreation, reuse it.
		if (model.getComponent() == null) {
			AppComponent appComponent = INSTANCE.component;
			model.setComponent(appComponent != null ? appComponent.getMainComponent() : null);
		}
		ActivitySubcomponent component = model.getComponent();
		ActivityInjector injector = component != null ? component.createInjector(new ActivityModule(context)) : null;
		// A null injector here means no app component existed when the subcomponent was requested.
		if (injector == null)
			throw new IllegalArgumentException(
					"Trying to create dagger components with a destroyed Application/ComponentHolder.");
		return injector;
	}
}
