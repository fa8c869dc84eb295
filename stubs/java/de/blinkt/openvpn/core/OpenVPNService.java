/*
 * Stand-in for the OpenVPN engine's OpenVPNService (ics-openvpn fork): the VpnService that runs a
 * connection. It reads the configuration file named in the launch arguments (plus the profile's
 * custom lines), refuses one without a remote, a usable CA or credentials, and otherwise reports
 * the states of a connection to that remote through VpnStatus. It opens no tunnel and moves no data.
 */
package de.blinkt.openvpn.core;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.VpnService;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.openvpn.VpnProfile;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenVPNService extends VpnService {

    public static final String START_SERVICE = "de.blinkt.openvpn.START_SERVICE";

    protected VpnProfile mProfile;

    protected DeviceStateReceiver mDeviceStateReceiver;

    private String[] argv;

    private boolean running;

    private final OpenVPNManagement management = new OpenVPNManagement() {
        @Override
        public boolean stopVPN(boolean replaceConnection) {
            return stopConnection();
        }

        @Override
        public void reconnect() {
            synchronized (OpenVPNService.this) {
                if (running) {
                    state("RECONNECTING", "", ConnectionStatus.LEVEL_CONNECTING);
                    startOpenVPN();
                }
            }
        }
    };

    private final IBinder internalBinder = new InternalBinder();

    public OpenVPNManagement getManagement() {
        return management;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            String prefix = getPackageName();
            mProfile = ProfileManager.getInstance(this).get(intent.getStringExtra(prefix + ".profileUUID"));
            argv = intent.getStringArrayExtra(prefix + ".ARGV");
        }
        startOpenVPN();
        // Unlike ics-openvpn, whose onStartCommand returns START_STICKY after launching a
        // connection, this stub returns START_NOT_STICKY.
        return START_NOT_STICKY;
    }

    /** Starts (again) the connection of the last start command. */
    public synchronized void startOpenVPN() {
        endConnection();
        Map<String, String> options;
        try {
            options = readConfig();
        } catch (IOException e) {
            VpnStatus.logException(e);
            state("NOPROCESS", "", ConnectionStatus.LEVEL_NOTCONNECTED);
            return;
        }
        String[] remote = options.containsKey("remote") ? options.get("remote").split("\\s+") : null;
        String user = credentials(options);
        if (remote == null || !isCertificate(options.get("ca"))) {
            refuse("NOPROCESS", remote == null ? "no remote in the configuration" : "no usable CA certificate in the configuration",
                    ConnectionStatus.LEVEL_NOTCONNECTED);
            return;
        }
        if (user == null) {
            refuse("AUTH_FAILED", "no credentials in the configuration", ConnectionStatus.LEVEL_AUTH_FAILED);
            return;
        }
        String port = remote.length > 1 ? remote[1] : "1194";
        running = true;
        registerDeviceStateReceiver(management);
        state("WAIT", "", ConnectionStatus.LEVEL_CONNECTING);
        VpnStatus.log("Connecting to " + remote[0] + ":" + port + " as " + user);
        state("AUTH", "", ConnectionStatus.LEVEL_CONNECTING);
        VpnStatus.setConnectedVPN(mProfile.getUuid().toString());
        // WAIT, AUTH and CONNECTED are all reported within this one call, without contacting the
        // remote. In the engine these states arrive later and asynchronously, from the running
        // openvpn process through its management interface.
        state("CONNECTED", "SUCCESS,," + remote[0] + "," + port, ConnectionStatus.LEVEL_CONNECTED);
    }

    private void refuse(String state, String reason, ConnectionStatus level) {
        VpnStatus.log("Error: " + reason);
        state(state, reason, level);
    }

    /** The configuration's options by name; an inline block such as {@code <ca>} counts as an option with its body. */
    private Map<String, String> readConfig() throws IOException {
        int at = argv == null ? -1 : Arrays.asList(argv).indexOf("--config");
        if (at < 0 || at + 1 >= argv.length || mProfile == null) {
            throw new IOException("no profile or no --config in the launch arguments");
        }
        StringBuilder text = new StringBuilder(new String(Files.readAllBytes(new File(argv[at + 1]).toPath()), StandardCharsets.UTF_8));
        if (mProfile.customConfigEnabled) {
            for (String line : mProfile.customConfigLines) {
                text.append('\n').append(line);
            }
        }
        Map<String, String> options = new HashMap<>();
        String block = null;
        StringBuilder body = null;
        for (String line : text.toString().split("\n")) {
            String trimmed = line.trim();
            if (block != null) {
                if (trimmed.equals("</" + block + ">")) {
                    options.putIfAbsent(block, body.toString());
                    block = null;
                } else {
                    body.append(line).append('\n');
                }
            } else if (trimmed.matches("<[\\w-]+>")) {
                block = trimmed.substring(1, trimmed.length() - 1);
                body = new StringBuilder();
            } else if (!trimmed.isEmpty() && !trimmed.startsWith("#") && !trimmed.startsWith(";")) {
                String[] parts = trimmed.split("\\s+", 2);
                options.putIfAbsent(parts[0], parts.length > 1 ? parts[1] : "");
            }
        }
        return options;
    }

    /** The user name from the auth-user-pass file, or "certificate" for an inline cert and key; null without either. */
    private static String credentials(Map<String, String> options) {
        String file = options.get("auth-user-pass");
        if (file != null && !file.isEmpty()) {
            try {
                List<String> lines = Files.readAllLines(new File(file).toPath(), StandardCharsets.UTF_8);
                if (lines.size() >= 2 && !lines.get(0).isEmpty() && !lines.get(1).isEmpty()) {
                    return lines.get(0);
                }
            } catch (IOException e) {
                VpnStatus.logException(e);
            }
            return null;
        }
        return options.containsKey("cert") && options.containsKey("key") ? "certificate" : null;
    }

    private static boolean isCertificate(String pem) {
        try {
            return pem != null && !CertificateFactory.getInstance("X.509")
                    .generateCertificates(new ByteArrayInputStream(pem.getBytes(StandardCharsets.US_ASCII))).isEmpty();
        } catch (CertificateException e) {
            return false;
        }
    }

    private synchronized boolean stopConnection() {
        if (!endConnection()) {
            return false;
        }
        state("NOPROCESS", "", ConnectionStatus.LEVEL_NOTCONNECTED);
        return true;
    }

    /** Ends a running connection without reporting it (for a stop, or before a new start). */
    private synchronized boolean endConnection() {
        if (!running) {
            return false;
        }
        running = false;
        if (mDeviceStateReceiver != null) {
            unregisterReceiver(mDeviceStateReceiver);
            VpnStatus.removeByteCountListener(mDeviceStateReceiver);
            mDeviceStateReceiver.mDisconnectHandler.removeCallbacks(mDeviceStateReceiver.mDelayDisconnectRunnable);
            mDeviceStateReceiver = null;
        }
        return true;
    }

    private void state(String state, String message, ConnectionStatus level) {
        VpnStatus.updateState(state, message, level);
        showNotification(state, message, "openvpn_status", System.currentTimeMillis(), level);
    }

    protected synchronized void registerDeviceStateReceiver(OpenVPNManagement management) {
        mDeviceStateReceiver = new DeviceStateReceiver(management);
        registerReceiver(mDeviceStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        VpnStatus.addByteCountListener(mDeviceStateReceiver);
    }

    /** Sets the tunnel's address and MTU; the stand-in opens no tunnel, so none is ever assigned. */
    public void setLocalIP(String local, String netmask, int mtu, String mode) {
    }

    /** Hook for the engine's own notification of each state; the stand-in shows none. */
    protected void showNotification(String title, String content, String channel, long when, ConnectionStatus status) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return START_SERVICE.equals(intent.getAction()) ? internalBinder : super.onBind(intent);
    }

    /** Like the engine, the connection ends after onRevoke returns. */
    @Override
    public void onRevoke() {
        VpnStatus.log("VPN permission revoked");
        new Handler(Looper.getMainLooper()).post(this::stopConnection);
    }

    @Override
    public void onDestroy() {
        stopConnection();
        super.onDestroy();
    }

    private final class InternalBinder extends Binder implements IOpenVPNServiceInternal {
        @Override
        public boolean stopVPN(boolean replaceConnection) {
            return management.stopVPN(replaceConnection);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
