/*
 * Drives one OpenVPN connection: connect() builds a config from the connection settings and the
 * auth variant, writes it (plus a credentials file for password auth), binds the OpenVPN service
 * and registers a revoke receiver. The tunnel itself is started later in onServiceConnected, which
 * only proceeds while connecting is true, then hands over the profile and notification and starts
 * the service with an intent carrying that profile. The state field is shared: connect, disconnect
 * and onServiceConnected write it, StateTrackingCallbacks writes mapped service states into it
 * through setState, and the revoke receiver reads it. VpnStatus listeners are toggled through the
 * listening delegate, on at the start of connect and off first in disconnect.
 */
package vpn.openvpn.connection;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.log.Log.Logger;
import app.network.NetworkStateProvider;
import app.profile.model.ExtendedProfile;
import app.profile.util.FileWriterKt;
import app.profile.util.ProfileReplacer;
import app.profile.util.ElementWriter;

import com.cyvano.vpn.module.openvpn.api.service.VPNModuleOpenVPNService;

import de.blinkt.openvpn.core.IOpenVPNServiceInternal;
import de.blinkt.openvpn.core.IOpenVPNServiceWrapper;
import de.blinkt.openvpn.core.LogItem;
import de.blinkt.openvpn.core.ProfileManager;
import de.blinkt.openvpn.core.VPNLaunchHelper;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.IOException;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import vpn.api.VpnModule;
import vpn.api.VpnStateManager;
import vpn.api.attachment.AdditionalConfigurationAttachment;
import vpn.api.event.StateEvent;
import vpn.api.notification.ConnectionNotification;
import vpn.openvpn.auth.OpenVpnAuth;
import app.sdk.openvpn.config.OpenVpnConfig;
import app.sdk.openvpn.config.ConnectionConfiguration;
import vpn.api.raw.RawStringLoader;
import org.vpn.surf.R;

public final class OpenVpnModule implements VpnModule, ServiceConnection {

    // Property reference handed to the listening delegate
    static final KProperty<Object>[] listeningDelegates;

    static {
        KProperty[] properties = new KProperty[1];
        // The reference describes isListening with a boolean getter signature; it is only handed
        // to the delegate, and ListeningProperty.afterChange ignores it.
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(OpenVpnModule.class), "isListening", "isListening()Z");
        Reflection.mutableProperty1(reference);
        properties[0] = reference;
        listeningDelegates = properties;
    }

    private final Context context;
    private final ConnectionConfiguration connectionConfiguration;
    private final OpenVpnAuth openVpnAuth;
    private final VpnStateManager vpnStateManager;
    private final NetworkStateProvider networkStateProvider;
    private final ConnectionNotification foregroundNotification;
    private final ConnectionNotification revokedNotification;
    private final AdditionalConfigurationAttachment additionalConfigurationAttachment;

    /**
     * Volatile because several callers touch it: connect and disconnect, StateTrackingCallbacks
     * through setState, and the revoke receiver through readState. This class sets 0 with the
     * disconnected resource, 1 with the in-progress resources and 3 with the no-network resource;
     * other values come from VpnStateMapper.
     */
    private volatile int state;
    private final ExtendedProfile profile;
    /**
     * Both paths sit in the app cache directory; the password file is written by connect and named
     * in the auth-user-pass line, and the socket path goes into the management line.
     */
    private final String passwordFilePath;
    private final String managementSocketPath;
    private final StateTrackingCallbacks callbacks;
    private final VpnStatus.LogListener statusListener;
    private final ReadWriteProperty<Object, Boolean> listeningDelegate;
    private final BroadcastReceiver revokeReceiver;
    /**
     * Set in onServiceConnected from the bound wrapper and cleared in disconnect; while it is
     * null, disconnect skips stopVPN.
     */
    private IOpenVPNServiceInternal openVpnService;
    /**
     * Gates onServiceConnected: connect sets it once a network is available and disconnect clears
     * it, so a service connection arriving after disconnect does not start the tunnel.
     */
    private volatile boolean connecting;
    /**
     * Holds the bindService result so unbind calls unbindService at most once, and not at all when
     * binding failed.
     */
    private volatile boolean bound;

    public OpenVpnModule(Context context,
            ConnectionConfiguration connectionConfiguration,
            OpenVpnAuth openVpnAuth,
            VpnStateManager vpnStateManager,
            NetworkStateProvider networkStateProvider,
            ConnectionNotification foregroundNotification,
            ConnectionNotification revokedNotification,
            AdditionalConfigurationAttachment additionalConfigurationAttachment) {
        this.context = context;
        this.connectionConfiguration = connectionConfiguration;
        this.openVpnAuth = openVpnAuth;
        this.vpnStateManager = vpnStateManager;
        this.networkStateProvider = networkStateProvider;
        this.foregroundNotification = foregroundNotification;
        this.revokedNotification = revokedNotification;
        this.additionalConfigurationAttachment = additionalConfigurationAttachment;
        this.callbacks = new StateTrackingCallbacks(this, vpnStateManager);
        this.passwordFilePath = context.getCacheDir() + "/password.conf";
        this.managementSocketPath = context.getCacheDir() + "/mgmtsocket";
        // Each VpnStatus log item becomes a StateEvent carrying its text resolved against this
        // context.
        this.statusListener = logItem -> notifyStateEvent(this, logItem);
        // Starts false, so no VpnStatus listeners are registered until connect sets it to true.
        this.listeningDelegate = new ListeningProperty(Boolean.FALSE, Boolean.FALSE, this);
        this.revokeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                // Only the presence of the revoke extra matters; its value is not read. Teardown
                // happens only when the module state is 1 or 2, after posting the revoked
                // notification under its own id.
                if (intent.hasExtra("de.blinkt.openvpn.core.VPN_REVOKED")) {
                    int currentState = OpenVpnModule.readState(OpenVpnModule.this);
                    if (currentState == 1 || currentState == 2) {
                        Logger.warn("[VPN MODULE] - VPN permission revoked");
                        NotificationManagerCompat.from(receiverContext).notify(OpenVpnModule.revokedNotificationOf(OpenVpnModule.this).getNotificationId(), OpenVpnModule.revokedNotificationOf(OpenVpnModule.this).getNotification());
                        OpenVpnModule.this.disconnect();
                    }
                }
            }
        };
        String packageName = context.getPackageName();
        // The profile is built once per module and reused for every connect; custom config lines
        // are copied and enabled only when the configuration supplies at least one.
        ExtendedProfile extendedProfile = new ExtendedProfile(packageName);
        extendedProfile.setTemporary(connectionConfiguration.isTemporary());
        extendedProfile.setEnabled(connectionConfiguration.isEnabled());
        extendedProfile.routesEnabled = connectionConfiguration.isRoutesEnabled();
        if (!connectionConfiguration.getCustomConfigLines().isEmpty()) {
            extendedProfile.customConfigEnabled = true;
            extendedProfile.customConfigLines.addAll(connectionConfiguration.getCustomConfigLines());
        }
        this.profile = extendedProfile;
    }

    /**
     * Static accessors like this one let ListeningProperty, StateTrackingCallbacks and the revoke
     * receiver reach private fields.
     */
    public static final StateTrackingCallbacks callbacksOf(OpenVpnModule openVpnModule) {
        return openVpnModule.callbacks;
    }

    /**
     * Builds the auth-independent part of the config from host, port, protocol and cipher; for
     * example host h and port 1194 give the line "remote h 1194". The management lines point
     * OpenVPN at a unix socket at managementSocketPath. The additional attachment is appended
     * last, so its lines follow all fixed ones.
     */
    private final AdditionalConfigurationAttachment buildClientConfig() {
        AdditionalConfigurationAttachment config = new OpenVpnConfig();
        config.addLine("client");
        config.addLine("dev tun");
        config.addLine("proto " + connectionConfiguration.getProtocol().getValue());
        config.addLine("remote " + connectionConfiguration.getHost() + ' ' + connectionConfiguration.getPort());
        config.addLine("resolv-retry infinite");
        config.addLine("nobind");
        config.addLine("persist-key");
        config.addLine("persist-tun");
        config.addLine("persist-remote-ip");
        config.addLine("remote-cert-tls server");
        config.addLine("comp-lzo");
        config.addLine("verb 3");
        config.addLine("auth SHA256");
        config.addLine("cipher " + connectionConfiguration.getCipher());
        config.addLine("management " + this.managementSocketPath + " unix");
        config.addLine("management-client");
        config.addLine("management-hold");
        config.addLine("management-query-proxy");
        config.append(this.additionalConfigurationAttachment);
        return config;
    }

    /**
     * Returns the auth-specific part of the config, or null when the CA for password auth cannot
     * be loaded; connect treats null as having no auth attachment. Auth types other than the two
     * handled throw NoWhenBranchMatchedException.
     */
    private final OpenVpnConfig buildConfig() {
        OpenVpnAuth openVpnAuth = this.openVpnAuth;
        if (openVpnAuth instanceof OpenVpnAuth.PasswordAuth) {
            try {
                String ca = new RawStringLoader(this.context, R.raw.vpn_api_ca_app).load();
                OpenVpnConfig passwordConfig = new OpenVpnConfig();
                ElementWriter.writeElement(passwordConfig, "ca", ca);
                // connect writes the credentials file named here before the config file, as the
                // username and password on two lines.
                passwordConfig.addLine("auth-user-pass " + this.passwordFilePath);
                passwordConfig.addLine("management-query-passwords");
                passwordConfig.addLine("tls-cipher TLS-DHE-RSA-WITH-AES-256-CBC-SHA:DHC-DSS-AES256-SHA:TLS-RSA-WITH-AES-256-CBC-SHA");
                return passwordConfig;
            } catch (IOException e) {
                Logger.error(e, "[VPN MODULE] - Failed to load certificate from disk.");
                return null;
            }
        } else if (openVpnAuth instanceof OpenVpnAuth.CertificateAuth) {
            OpenVpnConfig certificateConfig = new OpenVpnConfig();
            ElementWriter.writeElement(certificateConfig, "ca", ((OpenVpnAuth.CertificateAuth) openVpnAuth).getCa());
            ElementWriter.writeElement(certificateConfig, "cert", ((OpenVpnAuth.CertificateAuth) this.openVpnAuth).getCert());
            ElementWriter.writeElement(certificateConfig, "key", ((OpenVpnAuth.CertificateAuth) this.openVpnAuth).getKey());
            certificateConfig.addLine("crl-verify  " + ((OpenVpnAuth.CertificateAuth) this.openVpnAuth).getCrl());
            certificateConfig.addLine("route 0.0.0.0 0.0.0.0 vpn_gateway");
            // Each extra certificate gets its own inline extra-certs block; an empty list adds
            // none.
            for (String extraCert : ((OpenVpnAuth.CertificateAuth) this.openVpnAuth).getExtraCerts()) {
                certificateConfig.addLine("<extra-certs>\n" + extraCert + "\n</extra-certs>\n");
            }
            return certificateConfig;
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Called from onServiceConnected to start the service. Every extra key is prefixed with the
     * package name, so for package p the UUID goes under p.profileUUID. The intent carries the
     * whole profile along with its UUID and version, the launch argv and the native library
     * directory.
     */
    private final Intent buildServiceIntent() {
        String packageName = this.context.getPackageName();
        Intent intent = new Intent(this.context, VPNModuleOpenVPNService.class);
        intent.putExtra(packageName + ".profileUUID", this.profile.getUuid().toString());
        intent.putExtra(packageName + ".profileVersion", this.profile.profileVersion);
        intent.putExtra(packageName + ".ARGV", VPNLaunchHelper.buildOpenvpnArgv(this.context));
        intent.putExtra(packageName + ".nativelib", this.context.getApplicationInfo().nativeLibraryDir);
        intent.putExtra(packageName + ".profile", this.profile);
        return intent;
    }

    public static final ConnectionNotification revokedNotificationOf(OpenVpnModule openVpnModule) {
        return openVpnModule.revokedNotification;
    }

    public static final void setState(OpenVpnModule openVpnModule, int state) {
        openVpnModule.state = state;
    }

    public static final int readState(OpenVpnModule openVpnModule) {
        return openVpnModule.state;
    }

    /**
     * Assigning through the delegate triggers ListeningProperty.afterChange, which adds or removes
     * the state, byte-count and log listeners.
     */
    private final void setListening(boolean listening) {
        this.listeningDelegate.setValue(this, listeningDelegates[0], listening);
    }

    public static final VpnStatus.LogListener statusListenerOf(OpenVpnModule openVpnModule) {
        return openVpnModule.statusListener;
    }

    private static final void notifyStateEvent(OpenVpnModule openVpnModule, LogItem logItem) {
        VpnStateManager vpnStateManager = openVpnModule.vpnStateManager;
        String message = logItem.getString(openVpnModule.context);
        vpnStateManager.postEvent(new StateEvent(message));
    }

    @Override
    public void disconnect() {
        Logger.info("[VPN MODULE] - OpenVPN disconnect");
        // Listeners are removed first, so later VpnStatus updates no longer reach the manager or
        // overwrite the state set at the end.
        setListening(false);
        this.connecting = false;
        IOpenVPNServiceInternal service = this.openVpnService;
        if (service != null) {
            // A RemoteException is logged but does not stop teardown: the profile is still marked
            // disconnected and the service reference is dropped.
            try {
                service.stopVPN(false);
            } catch (RemoteException e) {
                Logger.error(e, "[VPN MODULE] - Problem while disconnecting");
                VpnStatus.logException(e);
            }
            ProfileManager.setConntectedVpnProfileDisconnected(this.context);
            this.openVpnService = null;
        }
        // Unbinds only when connect() bound the service and it is still bound.
        unbind();
        LocalBroadcastManager.getInstance(this.context).unregisterReceiver(this.revokeReceiver);
        // Both the manager and the state field end at 0, whatever the earlier steps did.
        this.vpnStateManager.updateState(0, R.string.vpn_api_state_disconnected);
        this.state = 0;
    }

    @Override
    public void connect() {
        // Listening is switched on before the network check, so it stays on even when connect
        // stops early with no network.
        setListening(true);
        Logger.info("[VPN MODULE] - OpenVPN connect");
        Logger.debug("THREAD_NAME connect thread " + Thread.currentThread().getName());
        // A network state of 2 is treated as unavailable: state 3 is set, and nothing is written
        // or bound.
        if (this.networkStateProvider.getNetworkState() == 2) {
            Logger.info("[VPN MODULE] - Network not available");
            this.vpnStateManager.updateState(3, R.string.vpn_api_state_no_network);
            this.state = 3;
        } else {
            this.connecting = true;
            Logger.info("[VPN MODULE] - Loading auth info");
            this.vpnStateManager.updateState(1, R.string.vpn_api_state_get_cert);
            this.state = 1;
            // The auth part is built first, so a missing CA stops connect before any file is
            // written.
            OpenVpnConfig authConfig = buildConfig();
            // stays null when no auth attachment could be built
            Unit result = null;
            if (authConfig != null) {
                this.state = 1;
                try {
                    Logger.info("[VPN MODULE] - Writing password file");
                    OpenVpnAuth openVpnAuth = this.openVpnAuth;
                    if (openVpnAuth instanceof OpenVpnAuth.PasswordAuth) {
                        // Only password auth writes a credentials file, as username, newline,
                        // password; certificate auth carries its material inside the config.
                        FileWriterKt.writeStringToFile(((OpenVpnAuth.PasswordAuth) openVpnAuth).getUsername() + '\n' + ((OpenVpnAuth.PasswordAuth) openVpnAuth).getPassword(), this.passwordFilePath);
                    }
                    Logger.info("[VPN MODULE] - Loading configuration");
                    this.vpnStateManager.updateState(1, R.string.vpn_api_state_get_config);
                    this.state = 1;
                    // Client lines come first and auth lines after, so for password auth the ca
                    // element and the auth-user-pass line follow the appended attachment.
                    String configuration = buildClientConfig().getContent() + authConfig.getContent();
                    Logger.debug("Configuration: " + configuration.length() + " characters");
                    String configFilePath = VPNLaunchHelper.getConfigFilePath(this.context);
                    FileWriterKt.writeStringToFile(configuration, configFilePath);
                    this.vpnStateManager.updateState(1, R.string.vpn_api_state_connecting);
                    Logger.info("[VPN MODULE] - Starting VPN Service");
                    Intent intent = new Intent(this.context, VPNModuleOpenVPNService.class);
                    intent.setAction("de.blinkt.openvpn.START_SERVICE");
                    // The actual start happens in onServiceConnected, gated on connecting.
                    this.bound = this.context.bindService(intent, this, Context.BIND_AUTO_CREATE);
                    Logger.info("[VPN MODULE] - Registering broadcast");
                    // The receiver listens on the local broadcast that carries the revoke extra,
                    // and disconnect unregisters it.
                    LocalBroadcastManager.getInstance(this.context).registerReceiver(this.revokeReceiver, new IntentFilter("de.blinkt.openvpn.core.BROADCAST_VPN_WRAPPER"));
                    Logger.info("[VPN MODULE] - Broadcast registered");
                } catch (IOException e) {
                    Logger.error(e, "[VPN MODULE] - Failed to write config file.");
                    this.vpnStateManager.updateState(0, R.string.vpn_api_state_disconnected);
                    this.state = 0;
                }
                result = Unit.INSTANCE;
            }
            if (result == null) {
                Logger.info("[VPN MODULE] - Could not obtain authAttachment");
                this.vpnStateManager.updateState(0, R.string.vpn_api_state_disconnected);
                this.state = 0;
            }
        }
    }

    @Override
    public int getState() {
        return this.state;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        Logger.info("[VPN MODULE] - On service connected");
        if (this.connecting) {
            Logger.info("[VPN MODULE] - Replacing profile");
            ProfileManager manager = ProfileManager.getInstance(this.context);
            // The module's profile is passed as both arguments and then marked as the connected
            // profile before the service is started.
            ProfileReplacer.replaceProfile(manager, this.context, this.profile, this.profile);
            Logger.info("[VPN MODULE] - Changing profile state");
            ProfileManager.setConnectedVpnProfile(this.context, this.profile);
            Logger.info("[VPN MODULE] - Setting notification to VPN service");
            IOpenVPNServiceWrapper service = IOpenVPNServiceWrapper.Stub.asInterface(iBinder);
            try {
                // disconnect later stops the internal service kept here. After a RemoteException
                // the state is 0, yet execution still continues to start the service below.
                this.openVpnService = service.getService();
                service.setNotification(this.foregroundNotification.getNotificationId(), this.foregroundNotification.getNotification());
            } catch (RemoteException e) {
                Logger.error(e, "[VPN MODULE] - Problem while setting the notification");
                this.vpnStateManager.updateState(0, R.string.vpn_api_state_disconnected);
                this.state = 0;
            }
            Logger.info("[VPN MODULE] - Running vpn service");
            // From Android O on, a background start must use startForegroundService, which expects
            // the service to go to the foreground.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.context.startForegroundService(buildServiceIntent());
            } else {
                this.context.startService(buildServiceIntent());
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {
        Logger.info("IOpenVPNServiceInternal binding disconnected");
        // Clearing bound here means a later disconnect does not unbind a second time.
        unbind();
    }

    private void unbind() {
        // unbindService throws IllegalArgumentException for a connection that is not bound, so the
        // flag is checked and cleared before the call.
        if (this.bound) {
            this.bound = false;
            this.context.unbindService(this);
        }
    }
}
