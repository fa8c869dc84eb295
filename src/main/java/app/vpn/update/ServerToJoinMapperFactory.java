/*
 * Provider that builds a new ServerToJoinMapper on each get, pulling a fresh PopJoinQuery from the
 * wrapped provider each time.
 */
package app.vpn.update;

import javax.inject.Provider;

import app.search.query.PopJoinQuery;

public final class ServerToJoinMapperFactory implements Provider {
    private final Provider<PopJoinQuery> provider;

    public ServerToJoinMapperFactory(Provider<PopJoinQuery> provider) {
        this.provider = provider;
    }

    public static ServerToJoinMapperFactory create(Provider<PopJoinQuery> provider) {
        return new ServerToJoinMapperFactory(provider);
    }

    public static ServerToJoinMapper newInstance(PopJoinQuery popJoinQuery) {
        return new ServerToJoinMapper(popJoinQuery);
    }

    @Override
    public ServerToJoinMapper get() {
        // Nothing is cached: two get calls give two mappers, each holding whatever PopJoinQuery
        // the inner provider returned at that moment.
        return newInstance(this.provider.get());
    }
}
