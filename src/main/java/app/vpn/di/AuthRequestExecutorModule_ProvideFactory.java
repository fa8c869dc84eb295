/*
 * Static helper that calls the module's provider method and rejects a null result before handing
 * the interceptor on.
 */
package app.vpn.di;

import javax.inject.Provider;

import app.http.RequestInterceptor;
import app.core.vpn.service.request.AuthRequestExecutorFunction;

import dagger.internal.Preconditions;

public final class AuthRequestExecutorModule_ProvideFactory {
    public static RequestInterceptor proxyProvideAuthRequestExecutor(AuthRequestExecutorModule authRequestExecutorModule, AuthRequestExecutorFunction authRequestExecutorFunction) {
        RequestInterceptor interceptor = authRequestExecutorModule.provideAuthRequestExecutor(authRequestExecutorFunction);
        // Throws NullPointerException with this message if the module returns null, since the
        // provider method is not marked @Nullable.
        Preconditions.checkNotNull(interceptor, "Cannot return null from a non-@Nullable @Provides method");
        return interceptor;
    }
}
