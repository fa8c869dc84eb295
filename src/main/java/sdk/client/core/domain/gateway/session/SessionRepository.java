package sdk.client.core.domain.gateway.session;

import app.vpn.auth.VpnAuthRepository;
import core.consumer.app.domain.repository.CredentialsRepository;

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
}
