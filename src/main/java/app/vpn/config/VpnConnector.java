/*
 * Builds VpnOptions for a requested configuration and returns them as an RxJava Observable.
 * connect logs the settings and then branches on the connection protocol. For WireGuard it creates
 * a key pair and builds a request with the device UUID, server name and public key, carrying
 * either username/password in the body or a bearer token in the headers. API failures go through
 * toVpnError, and the response goes to WireGuardConfigHandler or BearerConfigHandler. Every other
 * protocol is looked up through ProtocolQuery and mapped by ProtocolConnectionMapper. Request
 * bodies and key pairs are built when connect runs, before anything subscribes.
 */
package app.vpn.config;

import com.cyvano.vpn.http.api.model.auth.LoginCredentials;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import app.crypto.keys.KeyGenerator;
import app.log.Log.Logger;
import app.api.service.WireGuardApi;
import app.sdk.vpn.connection.api.wireguard.model.BearerRequest;
import app.api.model.WireguardResponse;
import app.sdk.vpn.connection.api.wireguard.model.WireGuardRequest;
import app.sdk.vpn.connection.config.error.AccountBlockedException;
import com.app.client.api.response.exception.ApiErrorException;
import app.sdk.vpn.connection.config.error.AuthenticationException;
import com.app.client.api.response.exception.UnknownApiException;
import app.vpn.model.ApiAuthMode;
import app.vpn.model.ConnectionProtocol;
import com.app.client.api.uuid.UuidGenerator;
import app.api.AuthInfo;
import app.api.DeviceInfo;
import app.search.query.ProtocolQuery;
import app.pop.model.Server;
import app.sdk.vpn.service.core.setup.notification.config.NotificationConfiguration;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.functions.Func1;

public final class VpnConnector {
    private final ProtocolQuery protocols;
    private final DeviceInfo deviceInfo;
    private final WireGuardApi wireGuardEndpoint;
    private final AuthInfo authInfo;

    @Inject
    public VpnConnector(final ProtocolQuery protocols, final DeviceInfo deviceInfo, final WireGuardApi wireGuardEndpoint, final AuthInfo authInfo) {
        Intrinsics.checkNotNullParameter(protocols, "getProtocols");
        Intrinsics.checkNotNullParameter(deviceInfo, "deviceInfo");
        Intrinsics.checkNotNullParameter(wireGuardEndpoint, "wireGuardEndpoint");
        Intrinsics.checkNotNullParameter(authInfo, "authInfo");
        this.protocols = protocols;
        this.deviceInfo = deviceInfo;
        this.wireGuardEndpoint = wireGuardEndpoint;
        this.authInfo = authInfo;
    }

    /**
     * Headers for the bearer-token WireGuard request. The access token is read from AuthInfo on
     * each call, so every request carries the token current at that moment.
     */
    private final Map<String, String> authHeaders() {
        final Map<String, String> authenticationHeaderMap = new LinkedHashMap<>();
        authenticationHeaderMap.put("Authorization", "Bearer " + authInfo.getAccessToken());
        authenticationHeaderMap.put("Content-type", "application/json");
        return authenticationHeaderMap;
    }

    /**
     * Maps a WireGuard API failure to a domain exception. For an HTTP error whose body is JSON,
     * the integer "code" decides the type: 1201 gives AccountBlockedException, 1202 gives
     * AuthenticationException, and any other code gives ApiErrorException with the code as text.
     * For example, the body {"code":1300} yields ApiErrorException(message, "1300").
     */
    private final Throwable toVpnError(Throwable e) {
        try {
            RuntimeException vpnError;
            if (e instanceof HttpException) {
                final HttpException httpException = (HttpException) e;
                final ResponseBody errorBody = httpException.response().errorBody();
                String body;
                // OkHttp's string() reads the error body to the end and closes it, so the body can
                // be read only once here.
                if (errorBody != null && (body = errorBody.string()) != null) {
                    try {
                        final int code = new JSONObject(body).getInt("code");
                        if (code != 1201) {
                            if (code != 1202) {
                                final String localizedMessage = httpException.getLocalizedMessage();
                                Intrinsics.checkNotNullExpressionValue(localizedMessage, "throwable.localizedMessage");
                                final String errorCode = String.valueOf(code);
                                vpnError = new ApiErrorException(localizedMessage, errorCode);
                            } else {
                                vpnError = new AuthenticationException();
                            }
                        } else {
                            vpnError = new AccountBlockedException();
                        }
                    }
                    catch (Exception parseError) {
                        final String localizedMessage = httpException.getLocalizedMessage();
                        Intrinsics.checkNotNullExpressionValue(localizedMessage, "throwable.localizedMessage");
                        vpnError = new ApiErrorException(localizedMessage);
                    }
                }
                else {
                    final String localizedMessage = httpException.getLocalizedMessage();
                    Intrinsics.checkNotNullExpressionValue(localizedMessage, "throwable.localizedMessage");
                    vpnError = new ApiErrorException(localizedMessage);
                }
            }
            else {
                final String localizedMessage = e.getLocalizedMessage();
                Intrinsics.checkNotNullExpressionValue(localizedMessage, "throwable.localizedMessage");
                vpnError = new UnknownApiException(localizedMessage);
            }
            // Every converted error is logged once here before it is returned.
            Logger.error("Wireguard api error", vpnError);
            return vpnError;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * All four arguments must be non-null. The settings are read once into locals and then shared
     * by the log line and whichever branch runs.
     */
    public final Observable<VpnOptions> connect(final VpnConfiguration vpnConfiguration, final LoginCredentials loginCredentials, final NotificationConfiguration notificationConfig, final NotificationConfiguration vpnRevokedNotification) {
        Intrinsics.checkNotNullParameter(vpnConfiguration, "vpnConfiguration");
        Intrinsics.checkNotNullParameter(loginCredentials, "loginCredentials");
        Intrinsics.checkNotNullParameter(notificationConfig, "notificationConfig");
        Intrinsics.checkNotNullParameter(vpnRevokedNotification, "vpnRevokedNotification");
        Logger.debug("[VPN Configuration] " + vpnConfiguration);
        final ConnectionProtocol connectionProtocol = vpnConfiguration.getConnectionProtocol();
        final Server server = vpnConfiguration.getServer();
        final String remoteId = vpnConfiguration.getRemoteId();
        final boolean reconnectOn = vpnConfiguration.isReconnectOn();
        final int debugLevel = vpnConfiguration.getDebugLevel();
        final int port = vpnConfiguration.getPort().getPort();
        final boolean scrambleOn = vpnConfiguration.isScrambleOn();
        // Lower-casing with Locale.ENGLISH keeps the protocol name the same on every device
        // locale. A Turkish default locale, for example, would otherwise turn "I" into a dotless
        // i.
        final String protocolConfig = vpnConfiguration.getProtocol().getProtocolName().toLowerCase(Locale.ENGLISH);
        final List<String> splitTunnelApps = vpnConfiguration.getSplitTunnelApps();
        final boolean localLanAllowed = vpnConfiguration.isLocalLanAllowed();
        final boolean shouldOverrideMobileMtu = vpnConfiguration.isShouldOverrideMobileMtu();
        final ApiAuthMode apiAuthMode = vpnConfiguration.getApiAuthMode();
        final StringBuilder sb = new StringBuilder();
        sb.append("[VPN Configuration] connectionProtocol: ");
        sb.append(connectionProtocol);
        sb.append(", server: ");
        sb.append(server.getName());
        sb.append(" remoteId: ");
        sb.append(remoteId);
        sb.append(", reconnect: ");
        sb.append(reconnectOn);
        sb.append(", debugLevel: ");
        sb.append(debugLevel);
        sb.append(", port: ");
        sb.append(port);
        sb.append(", scramble: ");
        sb.append(scrambleOn);
        sb.append(", protocolConfig: ");
        sb.append(protocolConfig);
        sb.append(", isLocalLanAllowed: ");
        sb.append(localLanAllowed);
        sb.append(", shouldOVerrideMobileMtu: ");
        sb.append(shouldOverrideMobileMtu);
        sb.append(", apiAuthMode: ");
        sb.append(apiAuthMode);
        Logger.info(sb.toString());
        Observable result;
        String resultExpression;
        // Only WIREGUARD has its own branch. Every other connection protocol falls to the default
        // lookup path.
        switch (connectionProtocol) {
            case WIREGUARD:
                Logger.debug("WireGuard authentication method " + apiAuthMode);
                // A mode other than the two handled cases throws NoWhenBranchMatchedException
                // directly from connect, not through the Observable.
                switch (apiAuthMode) {
                    case USERNAME_PASSWORD_AUTH: {
                        // Username/password request: the credentials go in the body, the device
                        // UUID is converted with nameToUuid, and the public key comes from a newly
                        // generated pair. That same KeyGenerator is passed to the handler.
                        final WireGuardRequest wireGuardRequest = new WireGuardRequest();
                        wireGuardRequest.setApiKey("YOUR_API_KEY");
                        wireGuardRequest.setUsername(loginCredentials.getUsername());
                        wireGuardRequest.setPassword(loginCredentials.getPassword());
                        final UuidGenerator uuidHelper = new UuidGenerator();
                        final KeyGenerator keyGenerator = new KeyGenerator();
                        wireGuardRequest.setUuid(uuidHelper.nameToUuid(this.deviceInfo.getUuid()).toString());
                        wireGuardRequest.setServerName(server.getName());
                        wireGuardRequest.setPublicKey(keyGenerator.generateKeyPair().getPublicKey());
                        // onErrorResumeNext runs before flatMap. It swaps any request error for
                        // toVpnError's result, so the handler sees only successful responses and
                        // subscribers get the mapped domain exceptions.
                        result = this.wireGuardEndpoint.generate(wireGuardRequest).onErrorResumeNext(new Func1<Throwable, Observable<? extends WireguardResponse>>() {
                            @Override
                            public final Observable<? extends WireguardResponse> call(final Throwable t) {
                                Intrinsics.checkNotNullExpressionValue(t, "it");
                                return Observable.error(toVpnError(t));
                            }
                        }).flatMap(new WireGuardConfigHandler<>(keyGenerator, connectionProtocol, server, notificationConfig, localLanAllowed, splitTunnelApps, vpnRevokedNotification));
                        resultExpression = "wireGuardEndpoint.getWir\u2026                        }";
                        Intrinsics.checkNotNullExpressionValue(result, resultExpression);
                        return result;
                    }
                    case BEARER_TOKEN_AUTH: {
                        // Bearer request: the body holds no credentials. Authorization travels in
                        // the headers from authHeaders, and otherwise the UUID, server name and
                        // key steps match the other branch.
                        final BearerRequest bearerRequest = new BearerRequest();
                        final UuidGenerator uuidHelper = new UuidGenerator();
                        final KeyGenerator keyGenerator = new KeyGenerator();
                        bearerRequest.setUuid(uuidHelper.nameToUuid(this.deviceInfo.getUuid()).toString());
                        bearerRequest.setServerName(server.getName());
                        bearerRequest.setPublicKey(keyGenerator.generateKeyPair().getPublicKey());
                        result = this.wireGuardEndpoint.createWireguardConfig(this.authHeaders(), bearerRequest).onErrorResumeNext(new Func1<Throwable, Observable<? extends WireguardResponse>>() {
                            @Override
                            public final Observable<? extends WireguardResponse> call(final Throwable t) {
                                Intrinsics.checkNotNullExpressionValue(t, "it");
                                return Observable.error(toVpnError(t));
                            }
                        }).flatMap(new BearerConfigHandler<>(keyGenerator, connectionProtocol, server, notificationConfig, localLanAllowed, splitTunnelApps, vpnRevokedNotification));
                        resultExpression = "wireGuardEndpoint.reques\u2026                        }";
                        Intrinsics.checkNotNullExpressionValue(result, resultExpression);
                        return result;
                    }
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            default:
                // The first lookup matches server, scramble, port, protocol config and name. If it
                // completes without emitting, switchIfEmpty subscribes to the name-only lookup for
                // the same server. Both Observables are created when connect runs. Every Protocol
                // emitted by either lookup becomes one VpnOptions.
                result = this.protocols.fetchByServerAndSettings(server, scrambleOn, port, protocolConfig, connectionProtocol.getProtocolName()).switchIfEmpty(this.protocols.fetchByServerAndName(server, connectionProtocol.getProtocolName()))
                        .map(new ProtocolConnectionMapper<>(loginCredentials, server, remoteId, scrambleOn, reconnectOn, port, protocolConfig, notificationConfig, connectionProtocol, debugLevel, splitTunnelApps, localLanAllowed, shouldOverrideMobileMtu, vpnRevokedNotification));
                resultExpression = "getProtocols.getSpecifie\u2026build()\n                }";
                break;
        }
        Intrinsics.checkNotNullExpressionValue(result, resultExpression);
        return result;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the throwable is thrown exactly as
        // received. The RuntimeException return type lets callers write "throw sneakyThrow(...)"
        // even though the method never returns.
        throw (T) thrown;
    }
}
