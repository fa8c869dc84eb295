/*
 * Supplies a DatabaseProvider by asking VpnSdkModule to build one from a Context, a SchemaInfo and
 * a MigrationRunner, each taken from its own Provider. Nothing is cached here, so each get call
 * makes the module build again.
 */
package app.di.account;

import android.content.Context;
import app.database.DatabaseProvider;
import app.database.MigrationRunner;
import app.database.SchemaInfo;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseProviderFactory implements Provider<DatabaseProvider> {
    private final VpnSdkModule module;

    private final Provider<Context> contextProvider;

    private final Provider<SchemaInfo> schemaInfoProvider;

    private final Provider<MigrationRunner> migrationRunnerProvider;

    public DatabaseProviderFactory(VpnSdkModule module, Provider<Context> contextProvider, Provider<SchemaInfo> schemaInfoProvider, Provider<MigrationRunner> migrationRunnerProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.schemaInfoProvider = schemaInfoProvider;
        this.migrationRunnerProvider = migrationRunnerProvider;
    }

    @Override 
    public DatabaseProvider get() {
        // The three dependencies are fetched from their providers at each call, then passed to the
        // static method that does the work.
        return proxyProvideDatabaseProvider(module, contextProvider.get(), schemaInfoProvider.get(), migrationRunnerProvider.get());
    }

    public static DatabaseProviderFactory create(VpnSdkModule module, Provider<Context> contextProvider, Provider<SchemaInfo> schemaInfoProvider, Provider<MigrationRunner> migrationRunnerProvider) {
        return new DatabaseProviderFactory(module, contextProvider, schemaInfoProvider, migrationRunnerProvider);
    }

    public static DatabaseProvider proxyProvideDatabaseProvider(VpnSdkModule instance, Context context, SchemaInfo schemaInfo, MigrationRunner migrationRunner) {
        DatabaseProvider result = instance.provideDatabaseProvider(context, schemaInfo, migrationRunner);
        // A null from the module fails here with a NullPointerException carrying this message,
        // instead of reaching an injection site.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
