package app.vpn.protocols;

import java.util.List;

import app.data.model.SearchQuery;
import app.data.model.SearchResult;
import app.data.repo.SearchRepository;
import app.rx.ext.RxConvertKt;
import app.vpn.error.mapper.NetworkExceptionMapper;
import app.vpn.mapping.VpnMappingKt;
import app.vpn.model2.ProtocolInfo;
import app.vpn.model2.SdkVpnProtocol;

import m.a.c0.g_2;
import m.a.i_2;
import m.a.u;
import m.a.y;

import vpn.sdk.VpnSdk;

/**
 * Protocol lookup through the VPN SDK, returning the protocol names as search results.
 */
public final class VpnProtocolRepository implements SearchRepository {
    
    private final NetworkExceptionMapper errorMapper = new NetworkExceptionMapper();

    private final VpnSdk vpnSdk;

    public VpnProtocolRepository(VpnSdk vpnSdk) {
        this.vpnSdk = vpnSdk;
    }


    @Override
    public i_2<List<SearchResult>> search(SearchQuery protocol, boolean z) {
        // OPENVPN and z are passed to the SDK unchanged; errors are mapped before the list is
        // split, renamed and regrouped.
        i_2<List<SearchResult>> p = RxConvertKt.toSingle(vpnSdk.fetchAvailableProtocols(VpnMappingKt.toVpnProtocol(protocol), SdkVpnProtocol.OPENVPN, z)).w(new g_2<Throwable, y<? extends List<? extends ProtocolInfo>>>() {
            @Override
            public final y<? extends List<ProtocolInfo>> apply(Throwable it) {
                // Replaces the failure with the mapped error instead of recovering with a value.
                return u.k(mapError(it));
            }
        }).r(ProtocolListFlattener.INSTANCE).C(ProtocolInfoMapper.INSTANCE).R().p(NonEmptyProtocolsFilter.INSTANCE);
        return p;
    }

    public Throwable mapError(Throwable throwable) {
        return errorMapper.map(throwable);
    }

}
