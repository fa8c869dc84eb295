/*
 * Supplies MigrationRunner from VpnSdkModule with no inputs: get() delegates to the static proxy,
 * which calls provideMigrationRunner and rejects a null result.
 */
package app.di.account;

import app.database.MigrationRunner;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the MigrationRunner from VpnSdkModule.provideMigrationRunner.
 */
public final class MigrationRunnerFactory implements Provider<MigrationRunner> {
    private final VpnSdkModule module;

    public MigrationRunnerFactory(VpnSdkModule module) {
        this.module = module;
    }

    @Override 
    public MigrationRunner get() {
        return proxyProvideMigrationRunner(module);
    }

    public static MigrationRunnerFactory create(VpnSdkModule module) {
        return new MigrationRunnerFactory(module);
    }

    /**
     * Usable without a factory instance; the null check turns a missing runner into an immediate
     * NullPointerException at the point of injection.
     */
    public static MigrationRunner proxyProvideMigrationRunner(VpnSdkModule instance) {
        MigrationRunner result = instance.provideMigrationRunner();
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
