/*
 * Dagger module that exposes the injected AuthRequestExecutorFunction as the app's
 * RequestInterceptor, so anything asking for an interceptor gets that function object.
 */
package app.vpn.di;

import dagger.Module;
import dagger.Provides;

import app.http.RequestInterceptor;
import app.core.vpn.service.request.AuthRequestExecutorFunction;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class AuthRequestExecutorModule {

    @Provides
    public final RequestInterceptor provideAuthRequestExecutor(AuthRequestExecutorFunction authRequestExecutorFunction) {
        Intrinsics.checkNotNullParameter(authRequestExecutorFunction, "authRequestExecutorFunction");
        // The same instance is returned with no wrapping, so it works only because
        // AuthRequestExecutorFunction is itself a RequestInterceptor.
        return authRequestExecutorFunction;
    }
}
