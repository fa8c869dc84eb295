package app.vpn.protocols;

import java.util.List;

import app.data.model.Transport;
import app.data.model.Port;
import app.data.repo.PortRepository;
import app.rx.ext.RxConvert;
import app.vpn.error.mapper.NetworkExceptionMapper;
import app.vpn.mapping.VpnMapping;
import app.vpn.model.ProtocolPort;
import app.vpn.model.ConnectionProtocol;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import vpn.sdk.VpnSdk;

/**
 * Protocol lookup through the VPN SDK, returning the ports it lists for a transport.
 */
public final class VpnProtocolRepository implements PortRepository {
    
    private final NetworkExceptionMapper errorMapper = new NetworkExceptionMapper();

    private final VpnSdk vpnSdk;

    public VpnProtocolRepository(VpnSdk vpnSdk) {
        this.vpnSdk = vpnSdk;
    }


    @Override
    public Maybe<List<Port>> getPorts(Transport protocol, boolean scramble) {
        // OPENVPN and scramble are passed to the SDK unchanged; errors are mapped before the list
        // is split, mapped to ports and regrouped.
        return RxConvert.toSingle(vpnSdk.getProtocols(VpnMapping.toVpnProtocol(protocol), ConnectionProtocol.OPENVPN, scramble)).onErrorResumeNext(new Function<Throwable, SingleSource<? extends List<ProtocolPort>>>() {
            @Override
            public final SingleSource<? extends List<ProtocolPort>> apply(Throwable it) {
                // Replaces the failure with the mapped error instead of recovering with a value.
                return Single.error(mapError(it));
            }
        }).flattenAsObservable(ProtocolListFlattener.INSTANCE).map(ProtocolPortMapper.INSTANCE).toList().flatMapMaybe(NonEmptyProtocolsFilter.INSTANCE);
    }

    public Throwable mapError(Throwable throwable) {
        return errorMapper.map(throwable);
    }

}
