/*
 * Supplies SchemaInfo by calling VpnSdkModule.provideSchemaInfo through a static proxy that throws
 * a NullPointerException when the module returns null; there are no other dependencies to resolve.
 */
package app.di.account;

import app.database.SchemaInfo;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides SchemaInfo from VpnSdkModule.provideSchemaInfo with no dependencies.
 */
public final class SchemaInfoFactory implements Provider<SchemaInfo> {
    private final VpnSdkModule module;

    public SchemaInfoFactory(VpnSdkModule module) {
        this.module = module;
    }

    @Override 
    public SchemaInfo get() {
        // No caching here: repeated calls each reach the module.
        return proxyProvideSchemaInfo(module);
    }

    public static SchemaInfoFactory create(VpnSdkModule module) {
        return new SchemaInfoFactory(module);
    }

    public static SchemaInfo proxyProvideSchemaInfo(VpnSdkModule instance) {
        SchemaInfo result = instance.provideSchemaInfo();
        Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
        return result;
    }
}
