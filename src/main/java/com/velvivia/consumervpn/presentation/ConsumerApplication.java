/*
 * Sets the process up on start: logging, image loading, the dependency graph, then licences. It
 * also supplies WorkManager with a default configuration.
 */
package com.velvivia.consumervpn.presentation;

import android.app.Application;

import androidx.work.Configuration;

import com.velvivia.consumervpn.presentation.di.ComponentHolder;
import com.velvivia.consumervpn.presentation.di.component.AppComponent;

import javax.inject.Inject;

import app.support.LogTree;
import license.init.LicensesInitializer;
import license.locator.InputLocator;
import timber.log.Timber;

public final class ConsumerApplication extends Application implements Configuration.Provider {

	/**
	 * Both fields are public so the members injector can assign them directly.
	 */
	@Inject
	public InputLocator licensesInputLocator;

	@Inject
	public VpnStateNotifier vpnStateNotifier;

	@Override
	public void onCreate() {
		super.onCreate();
		Timber.plant(new LogTree());
		com.facebook.drawee.backends.pipeline.Fresco.initialize(this);
		// The order matters: init builds the graph that getComponent returns, and injection must
		// come before licence setup because it fills licensesInputLocator. If the component is
		// null, injection is skipped and a null locator is passed on.
		ComponentHolder.INSTANCE.init(this);
		AppComponent component = ComponentHolder.INSTANCE.getComponent();
		if (component != null) component.injectApplication(this);
		LicensesInitializer.INSTANCE.initialize(this, licensesInputLocator);
	}

	/**
	 * WorkManager is initialised by the app, on its first use, with this configuration: the
	 * library's own initialiser is not part of the app.
	 */
	@Override
	public Configuration getWorkManagerConfiguration() {
		return new Configuration.Builder().build();
	}
}
