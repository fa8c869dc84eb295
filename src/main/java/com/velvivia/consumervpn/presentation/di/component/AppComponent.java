/*
 * Declares the root Dagger graph built from six modules. It gives injection entry points for the
 * application, a broadcast receiver and two workers, and exposes the activity subcomponent.
 */
package com.velvivia.consumervpn.presentation.di.component;

import com.velvivia.consumervpn.data.receivers.VpnReceiver;
import com.velvivia.consumervpn.data.worker.ServersRefreshWorker;
import com.velvivia.consumervpn.data.worker.TokenRefreshWorker;
import com.velvivia.consumervpn.presentation.ConsumerApplication;
import com.velvivia.consumervpn.presentation.di.module.AppModule;
import com.velvivia.consumervpn.presentation.di.module.DataModule;
import com.velvivia.consumervpn.presentation.di.module.NetworkModule;
import com.velvivia.consumervpn.presentation.di.module.RepositoryModule;
import com.velvivia.consumervpn.presentation.di.module.LicensesModule;
import com.velvivia.consumervpn.presentation.di.module.WorkModule;

import dagger.Component;

@Component(
		modules = {AppModule.class, RepositoryModule.class,
				NetworkModule.class, DataModule.class,
				LicensesModule.class, WorkModule.class}
)
public interface AppComponent {

	// Fills ConsumerApplication's fields; onCreate calls it after ComponentHolder.init.
	void injectApplication(ConsumerApplication app);

	// The platform creates receivers and workers itself, so they get their fields through member
	// injection.
	void inject(VpnReceiver vpnReceiver);

	void inject(TokenRefreshWorker tokenRefreshWorker);

	void inject(ServersRefreshWorker serversRefreshWorker);

	// ComponentHolder.createComponent calls this and caches the result per activity.
	ActivitySubcomponent getMainComponent();
}
