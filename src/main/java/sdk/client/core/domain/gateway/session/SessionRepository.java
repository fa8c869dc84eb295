package sdk.client.core.domain.gateway.session;

import app.vpn.auth.VpnAuthRepository;
import core.consumer.app.domain.repository.CredentialsRepository;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

/**
 * The token interactor: renews the session with the stored credentials through the auth repository.
 */
public final class SessionRepository {
    private final CredentialsRepository credentialsRepository;
    private final VpnAuthRepository authRepository;

    public SessionRepository(CredentialsRepository credentialsRepository, VpnAuthRepository authRepository) {
        Intrinsics.checkNotNullParameter(credentialsRepository, "credentialsRepository");
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        this.credentialsRepository = credentialsRepository;
        this.authRepository = authRepository;
    }

    /**
     * Renews the session with the stored credentials (the stored session while its refresh token
     * is valid); with none stored there is nothing to renew with.
     */
    public Completable refreshToken() {
        // With no credentials stored, the Maybe is empty and this completes without calling
        // refreshToken; an error reading them fails it.
        return credentialsRepository.getCredentials().flatMapCompletable(authRepository::refreshToken);
    }
}
