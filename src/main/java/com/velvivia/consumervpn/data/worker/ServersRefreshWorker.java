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

import timber.log.Timber;

import core.consumer.app.domain.service.server.ServerRepository;

/**
 * Periodic refresh of the server list, scheduled once per session as unique work under the name
 * that app/servers/ServersRepository cancels: fetches the server list from the API again into the
 * database, through the server interactor.
 */
public final class ServersRefreshWorker extends Worker {

    public static final Companion Companion = new Companion();

    /**
     * This string is the key of the unique work; changing it would leave work already scheduled
     * under the old name running.
     */
    private static final String WORK_NAME = "consumer:SeversRefreshWorker";

    @Inject
    public ServerRepository serverRepository;

    public ServersRefreshWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        // Without a component the field stays null; doWork then hits a NullPointerException, which
        // its catch turns into a retry.
        AppComponent component = ComponentHolder.INSTANCE.getComponent();
        if (component != null) {
            component.inject(this);
        }
    }

    /**
     * Runs on WorkManager's thread, so the SDK's blocking calls may block it; a failed fetch is tried
     * again later.
     */
    @Override
    public Result doWork() {
        try {
            // Blocks until the refresh completes; blockingAwait rethrows a failure as a runtime
            // exception, which is why only those are caught.
            serverRepository.refreshServers().blockingAwait();
            return Result.success();
        } catch (RuntimeException error) {
            Timber.e(error, "Could not refresh the server list");
            // The retry follows WorkManager's backoff within the current period.
            return Result.retry();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Keeps a refresh already scheduled: scheduling again does not restart its period.
         */
        public final void schedule(WorkManager workManager) {
            PeriodicWorkRequest request =
                    new PeriodicWorkRequest.Builder(ServersRefreshWorker.class, 1, TimeUnit.DAYS).build();
            workManager.enqueueUniquePeriodicWork(WORK_NAME, ExistingPeriodicWorkPolicy.KEEP, request);
        }
    }
}
