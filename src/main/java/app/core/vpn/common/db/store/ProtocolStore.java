package app.core.vpn.common.db.store;

import com.cyvano.vpn.http.api.model.json.JsonProtocol;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.pop.model.Protocol;
import app.search.update.ProtocolUpdater;

import rx.Observable;

/**
 * The protocol store: a JsonProtocol is a Protocol, so the list is stored as it came.
 */
public final class ProtocolStore {
    private final ProtocolUpdater protocolUpdater;

    @Inject
    public ProtocolStore(ProtocolUpdater protocolUpdater) {
        this.protocolUpdater = protocolUpdater;
    }

    /**
     * The copy widens the list to List<Protocol>, which the wildcard type can't be passed as. Only
     * the list is new; the elements are the same objects.
     */
    public Observable<List<Protocol>> updateProtocols(List<? extends JsonProtocol> protocols) {
        return protocolUpdater.updateAllProtocols(new ArrayList<Protocol>(protocols));
    }
}
