/*
 * Converts a NetworkUnavailableException into a NoNetworkException, and hands any other throwable
 * to ExceptionMapper, which keeps app and VPN exceptions and wraps the rest.
 */
package app.vpn.error.mapper;

import app.http.NetworkUnavailableException;
import app.vpn.error.NoNetworkException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps [Throwable] to a [VpnException], additionally mapping
 * [NetworkUnavailableException] to [NoNetworkException].
 */
public class NetworkExceptionMapper extends ExceptionMapper {

    @Override
    public Throwable map(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");

        // Checked first, so this case never reaches the parent's wrapping.
        return throwable instanceof NetworkUnavailableException ?
                new NoNetworkException() : super.map(throwable);
    }
}
