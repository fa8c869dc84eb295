package app.di.account;

import app.database.MigrationRunner;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the MigrationRunner from VpnSdkModule.provideDatabaseMigrationManager.
 */
public final class ReceiverFactory implements Provider<MigrationRunner> {
    private final VpnSdkModule module;

    public ReceiverFactory(VpnSdkModule module) {
        this.module = module;
    }

    @Override 
    public MigrationRunner get() {
        return proxyProvideReceiver(module);
    }

    public static ReceiverFactory create(VpnSdkModule module) {
        return new ReceiverFactory(module);
    }

    public static MigrationRunner proxyProvideReceiver(VpnSdkModule instance) {
        MigrationRunner result = instance.provideDatabaseMigrationManager();
        // Fails fast if the module returns a null runner.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
