package com.velvivia.consumervpn.presentation;

import android.app.NotificationManager;

import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationChannel;
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationFactory;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import app.data.model.Comment;
import core.consumer.app.domain.service.connection.VpnService;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * The app's VPN state notifier (the graph's VpnStateNotifier): built once, when the application is
 * injected, it follows the connection state for as long as the process lives. It is given the
 * notification manager, channel and factory that the states' notifications go through.
 */
public final class ConsumerAppDependencies {
    private final VpnService connectionInteractor;
    private final SchedulerProvider schedulerProvider;
    private final NotificationManager notificationManager;
    private final VpnNotificationChannel notificationChannel;
    private final VpnNotificationFactory notificationFactory;
    private final Disposable stateSubscription;

    public ConsumerAppDependencies(VpnService connectionInteractor, SchedulerProvider schedulerProvider,
            NotificationManager notificationManager, VpnNotificationChannel notificationChannel,
            VpnNotificationFactory notificationFactory) {
        Intrinsics.checkNotNullParameter(connectionInteractor, "connectionInteractor");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(notificationManager, "notificationManager");
        Intrinsics.checkNotNullParameter(notificationChannel, "notificationChannel");
        Intrinsics.checkNotNullParameter(notificationFactory, "notificationFactory");
        this.connectionInteractor = connectionInteractor;
        this.schedulerProvider = schedulerProvider;
        this.notificationManager = notificationManager;
        this.notificationChannel = notificationChannel;
        this.notificationFactory = notificationFactory;
        this.stateSubscription = connectionInteractor.observeConnectionState()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribe(this::onConnectionState,
                        error -> Timber.e(error, "Error while observing the VPN state"));
    }

    private void onConnectionState(Comment state) {
        Timber.i("VPN state: %s", state);
    }
}
