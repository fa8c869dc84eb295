/*
 * Serves the server list and its background refresh through the VPN SDK and WorkManager. The SDK's
 * reset and location streams become Singles whose errors pass through the shared
 * NetworkExceptionMapper. Scheduling and cancelling the refresh are Completables that touch
 * WorkManager only when subscribed.
 */
package app.servers;

import androidx.work.WorkManager;

import app.data.model.ServerLocation;
import app.data.repo.ServerListRepository;
import app.rx.ext.ErrorMapping;
import app.rx.ext.RxConvert;
import app.vpn.error.mapper.NetworkExceptionMapper;

import com.velvivia.consumervpn.data.worker.ServersRefreshWorker;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Maybe;

import vpn.sdk.VpnSdk;

public final class ServersRepository implements ServerListRepository {
    private final NetworkExceptionMapper errorMapper = new NetworkExceptionMapper();

    private final VpnSdk vpnSdk;
    private final WorkManager workManager;


    public ServersRepository(VpnSdk vpnSdk, WorkManager workManager) {
        this.vpnSdk = vpnSdk;
        this.workManager = workManager;
    }

    @Override
    public Completable refreshServers() {
        // Only completion or a mapped error reaches the caller; the value emitted by the reset is
        // discarded.
        return ErrorMapping.mapSingleErrors(RxConvert.toSingle(vpnSdk.observeReset()), throwable -> mapError(throwable)).ignoreElement();
    }

    @Override
    public Maybe<List<ServerLocation>> getServers() {
        // Each SDK location is mapped to a ServerLocation and the items are regrouped; an empty list is
        // not passed on as a value.
        return ErrorMapping.mapSingleErrors(RxConvert.toSingle(vpnSdk.observeLocations()), throwable -> mapError(throwable)).flatMapObservable(ServerListToPopsMapper.INSTANCE).map(ServerToPopMapper.INSTANCE).toList().flatMapMaybe(NonEmptyPopsFilter.INSTANCE);
    }

    @Override
    public Completable scheduleServersRefresh() {
        // Completable.create defers the scheduling until subscription, so building this
        // Completable schedules nothing and each subscription schedules again.
        return Completable.create(emitter -> {
            // schedule the server list refresh work
            ServersRefreshWorker.Companion.schedule(workManager);
            emitter.onComplete();
        });
    }

    @Override
    public Completable cancelServersRefresh() {
        return Completable.create(emitter -> {
            // stop the server list refresh work
            workManager.cancelUniqueWork("consumer:SeversRefreshWorker");
            emitter.onComplete();
        });
    }

    /**
     * Shared by refreshServers and getServers so both streams report errors in the same mapped
     * form.
     */
    public Throwable mapError(Throwable throwable) {
        return errorMapper.map(throwable);
    }

}
