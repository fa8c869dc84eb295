package app.servers;

import java.util.List;

import app.vpn.model2.Location2;

import m.a.c0.g_2;
import m.a.g0.b;
import m.a.r_2;

/**
 * Splits the SDK location list so that each location can be mapped on its own.
 */
final class ServerListToPopsMapper<T, R> implements g_2<List<? extends Location2>, r_2<? extends Location2>> {
    
    public static final ServerListToPopsMapper INSTANCE = new ServerListToPopsMapper();

    @Override
    public final r_2<? extends Location2> apply(List<? extends Location2> it) {
        return b.a(it);
    }
}
