package app.vpn.error.mapper;

import app.error.base.DetailedAppException;
import app.vpn.error.VpnException;
import app.vpn.error.WrappedVpnException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps [Throwable] to a [VpnException], leaving app exceptions as they are.
 */
public class ExceptionMapper {

    /**
     * Returns the given exception if it is a [DetailedAppException] or [VpnException],
     * otherwise wraps its message in a [WrappedVpnException].
     */
    public Throwable map(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");

        // App exceptions pass through unchanged so they are never double wrapped. Everything else
        // keeps only getMessage(), which may be null.
        return (throwable instanceof DetailedAppException) || (throwable instanceof VpnException)
                ? throwable : new WrappedVpnException(throwable.getMessage());
    }
}
