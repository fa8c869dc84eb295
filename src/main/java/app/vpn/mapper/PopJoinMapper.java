package app.vpn.mapper;

import app.pop.model.Pop;
import app.server.model.PopJoin;
import app.vpn.model.Location2;

import rx.functions.Func1;

/**
 * A cached pop as the SDK hands it to the app.
 */
public final class PopJoinMapper implements Func1<PopJoin, Location2> {

    @Override
    public Location2 call(PopJoin popJoin) {
        Pop pop = popJoin.pop();
        return new Location2(pop.getName(), pop.getCity(), pop.getCountry(), pop.getCountryCode());
    }
}
