package app.di.account;

import app.database.MigrationRunner;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the MigrationRunner from AppModule2.provideDatabaseMigrationManager.
 */
public final class ReceiverFactory implements Provider<MigrationRunner> {
    private final AppModule2 module;

    public ReceiverFactory(AppModule2 module) {
        this.module = module;
    }

    @Override 
    public MigrationRunner get() {
        return proxyProvideReceiver(module);
    }

    public static ReceiverFactory create(AppModule2 module) {
        return new ReceiverFactory(module);
    }

    public static MigrationRunner proxyProvideReceiver(AppModule2 instance) {
        MigrationRunner result = instance.provideDatabaseMigrationManager();
        // Fails fast if the module returns a null runner.
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
