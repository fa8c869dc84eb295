/*
 * Fills the service field of VpnReceiver. injectMembers takes one VpnService from the provider and
 * hands it to the static injectService, which only assigns it.
 */
package com.velvivia.consumervpn.data.receivers;

import dagger.MembersInjector;

import javax.inject.Provider;

import core.consumer.app.domain.service.connection.VpnService;

public final class VpnReceiver_MembersInjector implements MembersInjector<VpnReceiver> {
    private final Provider<VpnService> serviceProvider;

    public VpnReceiver_MembersInjector(Provider<VpnService> serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(VpnReceiver vpnReceiver) {
        // Calls get() on each injection, so the provider's scope decides whether receivers share
        // one service.
        injectService(vpnReceiver, this.serviceProvider.get());
    }

    public static void injectService(VpnReceiver vpnReceiver, VpnService vpnService) {
        vpnReceiver.service = vpnService;
    }
}
