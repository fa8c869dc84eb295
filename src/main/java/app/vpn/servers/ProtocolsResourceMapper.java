/*
 * Opens the raw resource StringIds.protocols as an InputStream, which ServerListLoader then parses
 * as a JsonProtocolList.
 */
package app.vpn.servers;

import android.content.res.Resources;

import java.io.InputStream;

import app.vpn.StringIds;

import rx.functions.Func1;

final class ProtocolsResourceMapper<T, R> implements Func1<Resources, InputStream> {
    public static final ProtocolsResourceMapper INSTANCE = new ProtocolsResourceMapper();

    @Override
    public final InputStream call(Resources resources) {
        return resources.openRawResource(StringIds.protocols);
    }
}
