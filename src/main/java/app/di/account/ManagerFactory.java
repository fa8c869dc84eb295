package app.di.account;

import android.content.Context;
import app.database.DatabaseProvider;
import app.database.MigrationRunner;
import app.database.SchemaInfo;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the DatabaseProvider, which needs a Context, the schema info and the migration runner.
 */
public final class ManagerFactory implements Provider<DatabaseProvider> {
    private final VpnSdkModule module;

    private final Provider<Context> contextProvider;

    private final Provider<SchemaInfo> storageProvider;

    private final Provider<MigrationRunner> receiverProvider;

    public ManagerFactory(VpnSdkModule module, Provider<Context> contextProvider, Provider<SchemaInfo> storageProvider, Provider<MigrationRunner> receiverProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.storageProvider = storageProvider;
        this.receiverProvider = receiverProvider;
    }

    @Override 
    public DatabaseProvider get() {
        // Dependencies are resolved in the order context, schema, migrations; an exception in one
        // skips the rest.
        return proxyProvideManager(module, contextProvider.get(), storageProvider.get(), receiverProvider.get());
    }

    public static ManagerFactory create(VpnSdkModule module, Provider<Context> contextProvider, Provider<SchemaInfo> storageProvider, Provider<MigrationRunner> receiverProvider) {
        return new ManagerFactory(module, contextProvider, storageProvider, receiverProvider);
    }

    public static DatabaseProvider proxyProvideManager(VpnSdkModule instance, Context context, SchemaInfo storage, MigrationRunner receiver) {
        DatabaseProvider result = instance.provideDatabaseManager(context, storage, receiver);
        // Fails fast if the module returns a null DatabaseProvider.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
