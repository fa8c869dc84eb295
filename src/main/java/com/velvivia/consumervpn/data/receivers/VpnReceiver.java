/*
 * Stops the VPN when a matching broadcast arrives. Each intent that carries an action first gets
 * the VpnService injected from the app-wide component. Only the disconnect action then triggers
 * the service's disconnect, which runs on an IO scheduler; any error is logged.
 */
package com.velvivia.consumervpn.data.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.velvivia.consumervpn.presentation.di.ComponentHolder;
import com.velvivia.consumervpn.presentation.di.component.AppComponent;

import javax.inject.Inject;

import io.reactivex.schedulers.Schedulers;

import core.consumer.app.domain.service.connection.VpnService;

public final class VpnReceiver extends BroadcastReceiver {

    /**
     * Public so that VpnReceiver_MembersInjector.injectService or component.inject can assign it
     * after the system creates the receiver.
     */
    @Inject
    public VpnService service;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents without an action are dropped before any injection takes place.
        if (intent != null && intent.getAction() != null) {
            AppComponent component = ComponentHolder.INSTANCE.getComponent();
            if (component != null) {
                // Runs on every qualifying broadcast, so the field is reassigned from the current
                // component each time.
                component.inject(this);
            }
            String action = intent.getAction();
            // Any other action passes the checks above but triggers nothing.
            if (action != null && action.equals("com.velvivia.consumervpn.presentation.ACTION_DISCONNECT")) {
                // Disconnect errors are only logged; success needs no handling.
                // Off the main thread: the SDK's disconnect is subscribed to blocking.
                this.service.disconnect().subscribeOn(Schedulers.io()).subscribe(() -> {
                }, error -> timber.log.Timber.e(error, "Error while disconnecting"));
            }
        }
    }
}
