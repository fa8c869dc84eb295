package com.velvivia.consumervpn.data.worker;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.velvivia.consumervpn.presentation.di.ComponentHolder;
import com.velvivia.consumervpn.presentation.di.component.AppComponent;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import app.account.exception.SdkSessionExpiredException;
import app.core.vpn.client.api.error.ApiError;
import core.consumer.app.domain.service.auth.AuthRepository;
import core.consumer.app.domain.service.connection.VpnService;
import io.reactivex.schedulers.Schedulers;
import sdk.client.core.domain.gateway.session.SessionRepository;
import timber.log.Timber;

/**
 * Background renewal of the session's token through the token interactor, scheduled as unique
 * periodic work by app/vpn/auth/VpnAuthRepository while a user is logged in. When the API refuses
 * the session, the VPN connection that runs on it is ended through the connection interactor.
 */
public final class TokenRefreshWorker extends Worker {

    public static final Companion Companion = new Companion();

    /**
     * Public so that scheduling and cancelling share one name; changing it leaves work enqueued
     * under the old one running.
     */
    public static final String WORK_NAME = "consumer:TokenRefreshWorker";

    @Inject
    public AuthRepository authRepository;

    @Inject
    public SessionRepository sessionRepository;

    @Inject
    public VpnService vpnService;

    public TokenRefreshWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        // Without a component the fields stay null; doWork then hits a NullPointerException, which
        // is neither refusal type and so is retried.
        AppComponent component = ComponentHolder.INSTANCE.getComponent();
        if (component != null) {
            component.inject(this);
        }
    }

    /**
     * Runs on WorkManager's thread, so the SDK's blocking calls may block it. Without an answer from
     * the API (no network) the renewal is tried again later; a refusal (the refresh and the login
     * with the stored credentials refused, or the account refused) ends the session's connection.
     */
    @Override
    public Result doWork() {
        try {
            // Blocks the worker thread until the refresh finishes; blockingAwait rethrows failures
            // as runtime exceptions.
            sessionRepository.refreshToken().blockingAwait();
            return Result.success();
        } catch (RuntimeException error) {
            // Only these two types count as a refusal; any other runtime error is treated as
            // transient and retried.
            if (!(error instanceof SdkSessionExpiredException || error instanceof ApiError)) {
                Timber.w(error, "Could not renew the session");
                return Result.retry();
            }
            Timber.w(error, "The session can't be renewed: disconnecting");
            // Not awaited: the SDK's disconnect doesn't signal when nothing is connected.
            vpnService.disconnect().subscribeOn(Schedulers.io())
                    .subscribe(() -> {
                    }, disconnectError -> Timber.e(disconnectError, "Error while disconnecting"));
            // Failure ends this run only; the periodic work stays scheduled and runs again next
            // period.
            return Result.failure();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Keeps a renewal already scheduled: scheduling again does not restart its period.
         */
        public final void schedule(WorkManager workManager) {
            PeriodicWorkRequest request =
                    new PeriodicWorkRequest.Builder(TokenRefreshWorker.class, 1, TimeUnit.DAYS).build();
            workManager.enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request);
        }
    }
}
