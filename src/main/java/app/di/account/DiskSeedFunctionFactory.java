/*
 * Hands the Context and UpdateAllFunction to VpnSdkModule.provideDiskSeedFunction and throws
 * NullPointerException if it returns null, so the component gets a new non-null DiskSeedFunction
 * on each call.
 */
package app.di.account;

import android.content.Context;

import app.vpn.update.DiskSeedFunction;
import app.vpn.update.UpdateAllFunction;

import dagger.internal.Preconditions;

public final class DiskSeedFunctionFactory {
    public static DiskSeedFunction provideDiskSeedFunction(VpnSdkModule sdkModule, Context context, UpdateAllFunction updateAllFunction) {
        DiskSeedFunction diskSeedFunction = sdkModule.provideDiskSeedFunction(context, updateAllFunction);
        Preconditions.checkNotNull(diskSeedFunction, "Cannot return null from a non-@Nullable @Provides method");
        return diskSeedFunction;
    }
}
