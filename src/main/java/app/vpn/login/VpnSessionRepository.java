package app.vpn.login;

import java.util.concurrent.Callable;

import app.data.repo.LoginRepository;
import app.rx.ext.ErrorMapping;
import app.rx.ext.RxConvert;
import app.vpn.error.mapper.NetworkExceptionMapper;

import app.data.model.Credentials;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import vpn.sdk.VpnSdk;

/**
 * An implementation of the [LoginRepository] Interface, which is used to perform operations
 * related to the user session such as login and logout.
 *
 * This operates on the [vpnSdk], and can throw some [VpnException]s in cases when
 * such internal VPN exception are caught.
 */
public final class VpnSessionRepository implements LoginRepository {

    private final NetworkExceptionMapper mapper;

    private final VpnSdk vpnSdk;

    /**
     * Creates a new Session Repository, which communicates with the given [vpnSdk] when
     * performing operations.
     */
    public VpnSessionRepository(VpnSdk vpnSdk) {
        Intrinsics.checkNotNullParameter(vpnSdk, "vpnSdk");
        // Each repository builds its own mapper, so login and logout errors always go through the
        // network-aware mapping.
        mapper = new NetworkExceptionMapper();

        this.vpnSdk = vpnSdk;
    }

    @Override
    public Completable login(Credentials credentials)  {
        Intrinsics.checkNotNullParameter(credentials, "credentials");
        // Deferred so the SDK register call and the credential reads run on each subscription, not
        // when the Completable is built.
        Completable completable = Completable.defer((new Callable<CompletableSource>() {
            public final CompletableSource call() {
                // Errors are mapped while still a Single; ignoreElement then drops the success
                // value and keeps only completion or the mapped error.
                return ErrorMapping.mapSingleErrors(RxConvert.toSingle(vpnSdk.login(credentials.getUsername(), credentials.getPassword())), new LoginErrorTransform()).ignoreElement();
            }

            final class LoginErrorTransform extends Lambda<Throwable> implements Function1<Throwable, Throwable> {
                LoginErrorTransform() {
                    super(1);
                }

                @Override
                public final Throwable invoke(Throwable it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Uses the outer instance's mapError, so login and logout share one mapping.
                    return VpnSessionRepository.this.mapError(it);
                }
            }
        }));
        Intrinsics.checkNotNullExpressionValue(completable, "Completable.defer {\n    …   .ignoreElement()\n    }");
        return completable;
    }

    @Override
    public Completable logout()  {
        // Unlike login, this is not deferred: vpnSdk.logout() is called as soon as logout()
        // runs, not on subscribe.
        Completable completable = ErrorMapping.mapSingleErrors(RxConvert.toSingle(
                vpnSdk.logout()), new LogoutErrorTransform()).ignoreElement();
        Intrinsics.checkNotNullExpressionValue(completable, "vpnSdk.logout()\n        …         .ignoreElement()");
        return completable;
    }

    final class LogoutErrorTransform extends Lambda<Throwable> implements Function1<Throwable, Throwable> {
        LogoutErrorTransform() {
            super(1);
        }

        @Override
        public final Throwable invoke(Throwable it) {
            Intrinsics.checkNotNullParameter(it, "it");
            return mapError(it);
        }
    }

    /**
     * Single entry point for error mapping; mapper is never reassigned, so behavior is fixed for
     * this instance's life.
     */
    public Throwable mapError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        return mapper.map(throwable);
    }
}
