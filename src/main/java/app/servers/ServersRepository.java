package app.servers;

import androidx.work.y;

import app.data.model.MediaItem;
import app.data.repo.SelectionRepository;
import app.rx.ext.ErrorMappingKt;
import app.rx.ext.RxConvertKt;
import app.vpn.error.mapper.NetworkExceptionMapper;

import com.velvivia.consumervpn.data.worker.ServersRefreshWorker;

import java.util.List;

import m.a.i_2;

import vpn.sdk.VpnSdk;

/**
 * Server list access through the VPN SDK, with every SDK error passed through
 * NetworkExceptionMapper.
 */
public final class ServersRepository implements SelectionRepository {
    private final NetworkExceptionMapper errorMapper = new NetworkExceptionMapper();

    private final VpnSdk vpnSdk;
    private final y workManager;


    public ServersRepository(VpnSdk vpnSdk, y workManager) {
        this.vpnSdk = vpnSdk;
        this.workManager = workManager;
    }

    @Override
    public m.a.b selectAll() {
        // Reset errors are mapped before the result is returned, so callers never see raw SDK
        // exceptions.
        m.a.b completable = ErrorMappingKt.mapSingleErrors(RxConvertKt.toSingle(vpnSdk.observeReset()), throwable -> mapError(throwable)).s();
        return completable;
    }

    @Override
    public i_2<List<MediaItem>> getSelectedItems() {
        // Each SDK location is mapped to a MediaItem and the items are regrouped; an empty list is
        // not passed on as a value.
        i_2<List<MediaItem>> p = ErrorMappingKt.mapSingleErrors(RxConvertKt.toSingle(vpnSdk.observeLocations()), throwable -> mapError(throwable)).q(ServerListToPopsMapper.INSTANCE).C(ServerToPopMapper.INSTANCE).R().p(NonEmptyPopsFilter.INSTANCE);
        return p;
    }

    @Override
    public m.a.b clearSelection() {
        m.a.b f = m.a.b.f(emitter -> {
            // schedule the server list refresh work
            ServersRefreshWorker.Companion.schedule(workManager);
            emitter.b();
        });
        return f;
    }

    @Override
    public m.a.b deleteSelected() {
        m.a.b f = m.a.b.f(emitter -> {
            // stop the server list refresh work
            workManager.a("consumer:SeversRefreshWorker");
            emitter.b();
        });
        return f;
    }

    public Throwable mapError(Throwable throwable) {
        return errorMapper.map(throwable);
    }

}
