package com.velvivia.consumervpn.presentation;

import android.app.NotificationManager;
import android.os.Build;

import com.velvivia.consumervpn.presentation.notification.VpnNotification;
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationChannel;
import com.velvivia.consumervpn.presentation.notification.vpn.VpnNotificationFactory;
import com.velvivia.consumervpn.presentation.util.SchedulerProvider;

import app.data.model.ConnectionState;
import core.consumer.app.domain.service.connection.VpnService;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.disposables.SerialDisposable;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * The app's VPN state notifier: built once, when the application is
 * injected, it creates the VPN notification channel and follows the connection state for as long as
 * the process lives: connecting and connected (with the server's city and country) post the ongoing
 * notification, a disconnect clears it.
 */
public final class VpnStateNotifier {
    /**
     * Subscribed in the constructor; nothing in this class disposes it, so state is followed for
     * the notifier's whole life.
     */
    private final VpnService connectionInteractor;
    private final SchedulerProvider schedulerProvider;
    private final NotificationManager notificationManager;
    private final VpnNotificationChannel notificationChannel;
    private final VpnNotificationFactory notificationFactory;
    private final Disposable stateSubscription;
    // The connected server being looked up; a later state drops it.
    private final SerialDisposable connectedServer = new SerialDisposable();
    // The id of the notification shown, 0 while none is.
    private int shownId;

    public VpnStateNotifier(VpnService connectionInteractor, SchedulerProvider schedulerProvider,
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
        // Notifications posted to a channel that doesn't exist are dropped from API 26 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationChannel.createChannel();
        }
        // observeOn(main) keeps onConnectionState, shownId and connectedServer on one thread. An
        // error ends the stream after it is logged, and no later state is handled.
        this.stateSubscription = connectionInteractor.observeConnectionState()
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.main())
                .subscribe(this::onConnectionState,
                        error -> Timber.e(error, "Error while observing the VPN state"));
    }

    /**
     * Handles one connection state: posts, replaces or cancels the VPN notification.
     */
    private void onConnectionState(ConnectionState state) {
        Timber.i("VPN state: %s", state);
        // set() disposes the previous lookup, so a server read still pending from an earlier
        // CONNECTED can't post after a later state.
        connectedServer.set(Disposables.empty());
        switch (state) {
            case CONNECTING:
                show(notificationFactory.createConnectingNotification());
                break;
            case CONNECTED:
                // The server is read from the SDK, which blocks: off the main thread.
                connectedServer.set(connectionInteractor.getConnectedServer()
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.main())
                        .subscribe(server -> show(notificationFactory.createConnectedNotification(server.getLocation())),
                                error -> Timber.e(error, "Error while reading the connected server")));
                break;
            case DISCONNECTED:
            case DISCONNECTED_ERROR:
                // Skipped when nothing was posted, so two disconnects in a row cancel only once.
                if (shownId != 0) {
                    notificationManager.cancel(shownId);
                    shownId = 0;
                }
                break;
            // Any other state keeps the current notification, but the pending server lookup is
            // still dropped above.
            default:
                break;
        }
    }

    /**
     * Posting under an id already shown replaces that notification. shownId keeps the last id
     * posted, so a disconnect cancels that one.
     */
    private void show(VpnNotification notification) {
        notificationManager.notify(notification.getId(), notification.getNotification());
        shownId = notification.getId();
    }
}
