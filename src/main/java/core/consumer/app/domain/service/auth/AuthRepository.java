package core.consumer.app.domain.service.auth;

import app.data.model.Credentials;
import app.data.repo.LoginRepository;
import app.data.repo.ServerListRepository;
import app.vpn.auth.VpnAuthRepository;
import core.consumer.app.domain.repository.CommonRepository;
import core.consumer.app.domain.repository.CommonSettings;
import core.consumer.app.domain.repository.CredentialsRepository;

import io.reactivex.Completable;
import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * The account interactor: the user's session, credentials and account state, over the stores and the
 * session, auth and server repositories.
 */
public final class AuthRepository {
    private final CredentialsRepository credentialsRepository;
    private final CommonRepository settingsStore;
    private final CommonSettings preferenceStore;
    private final LoginRepository accountRepository;
    private final VpnAuthRepository authRepository;
    private final ServerListRepository serverRepository;

    /**
     * Every dependency is required; a null fails here, naming the parameter.
     */
    public AuthRepository(CredentialsRepository credentialsRepository, CommonRepository settingsStore, CommonSettings preferenceStore, LoginRepository accountRepository, VpnAuthRepository authRepository, ServerListRepository serverRepository) {
        Intrinsics.checkNotNullParameter(credentialsRepository, "credentialsRepository");
        Intrinsics.checkNotNullParameter(settingsStore, "settingsStore");
        Intrinsics.checkNotNullParameter(preferenceStore, "preferenceStore");
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        Intrinsics.checkNotNullParameter(authRepository, "authRepository");
        Intrinsics.checkNotNullParameter(serverRepository, "serverRepository");
        this.credentialsRepository = credentialsRepository;
        this.settingsStore = settingsStore;
        this.preferenceStore = preferenceStore;
        this.accountRepository = accountRepository;
        this.authRepository = authRepository;
        this.serverRepository = serverRepository;
    }

    /**
     * Whether a session is stored (the SDK holds an access token from a login).
     */
    public Single<Boolean> isLoggedIn() {
        // The check runs at subscription, not when this method is called.
        return Single.fromCallable(authRepository::isLoggedIn);
    }

    /**
     * Logs in with the username and password, then starts the session's background work; fails with
     * the session repository's mapped error.
     */
    public Completable login(String username, String password) {
        Credentials credentials = new Credentials(username, password);
        // andThen subscribes to the background work only after the login completes, so a failed
        // login stores no credentials and schedules nothing.
        return accountRepository.login(credentials).andThen(scheduleRefreshWork(credentials));
    }

    /**
     * Starts a logged-in user's background work (after a login): stores the credentials the session
     * is renewed with, and schedules the periodic refresh of the server list and of the session.
     */
    public Completable scheduleRefreshWork(Credentials credentials) {
        // Runs in order: credentials first, so the session refresh has them, then the server
        // refresh, then the token refresh; a failing step stops the later ones.
        return Completable.fromAction(() -> credentialsRepository.saveCredentials(credentials))
                .andThen(serverRepository.scheduleServersRefresh()).andThen(authRepository.scheduleTokenRefresh());
    }

    /**
     * Stops it (at logout).
     */
    public Completable cancelRefreshWork() {
        // If cancelling the server refresh fails, the token refresh is not cancelled.
        return serverRepository.cancelServersRefresh().andThen(authRepository.cancelTokenRefresh());
    }

    /**
     * Whether the account's subscription has ended.
     */
    public Single<Boolean> isAccountExpired() {
        // Inverts the active flag: true means the subscription has ended.
        return authRepository.isAccountActive().map(active -> !active);
    }

    /**
     * Ends the session: the SDK drops the stored tokens and account, and the background work stops.
     */
    public Completable logout() {
        // The background work is cancelled only after the logout completes; a failed logout leaves
        // it running.
        return accountRepository.logout().andThen(cancelRefreshWork());
    }
}
