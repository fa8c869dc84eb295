package app.vpn.mapper;

import app.pop.model.Pop;
import app.server.model.PopJoin;
import app.vpn.model.VpnPop;

import rx.functions.Func1;

/**
 * A cached pop as the SDK hands it to the app.
 */
public final class PopJoinMapper implements Func1<PopJoin, VpnPop> {

    @Override
    public VpnPop call(PopJoin popJoin) {
        // Only the joined pop is read; the rest of the join is ignored.
        Pop pop = popJoin.pop();
        // Argument order is name, city, country, country code.
        return new VpnPop(pop.getName(), pop.getCity(), pop.getCountry(), pop.getCountryCode());
    }
}
