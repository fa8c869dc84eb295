/*
 * Adds one layer to the mapper chain: an expired SDK session becomes ReloginFailedException,
 * network loss becomes NoNetworkException, and anything else falls through to ExceptionMapper.
 */
package app.vpn.relogin;

import app.vpn.error.mapper.NetworkExceptionMapper;
import app.vpn.relogin.error.ReloginFailedException;

import app.account.exception.SdkSessionExpiredException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Extends [NetworkExceptionMapper] to add mapping from [SdkSessionExpiredException] to
 * [ReloginFailedException].
 */
final class ReloginExceptionMapper extends NetworkExceptionMapper {
    public ReloginExceptionMapper() {}

    @Override
    public Throwable map(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        // Tested before the network check, so session expiry takes priority.
        return throwable instanceof SdkSessionExpiredException
                ? new ReloginFailedException() : super.map(throwable);
    }
}
