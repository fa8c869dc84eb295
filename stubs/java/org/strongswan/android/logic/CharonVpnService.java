/*
 * Stand-in for strongSwan Android's CharonVpnService (org.strongswan.android.logic): the VpnService
 * that runs the IKEv2 daemon. On a start it reads the stored profile named by the "_uuid" extra,
 * refuses one without a gateway or the credentials its type needs, and otherwise reports connecting
 * and connected to that gateway through the bound VpnStateService; on a stop (or a revoke) it reports
 * disconnecting and disabled. Like the engine, it handles these requests one at a time on its
 * connection thread (run()), which the subclass starts and onDestroy ends. It writes what it does to
 * mLogFile, opens no tunnel and moves no data.
 */
package org.strongswan.android.logic;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.VpnService;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;

import org.strongswan.android.data.VpnProfile;
import org.strongswan.android.data.VpnProfileDataSource;
import org.strongswan.android.data.VpnType;

import java.io.FileWriter;
import java.io.IOException;
import java.util.UUID;

public class CharonVpnService extends VpnService implements Runnable, VpnStateService.VpnStateListener {

    public static final String DISCONNECT_ACTION = "org.strongswan.android.CharonVpnService.DISCONNECT";

    protected String mLogFile;

    protected String mAppDir;

    protected Handler mHandler;

    protected VpnProfileDataSource mDataSource;

    /** The connection thread, running run(). */
    protected Thread mConnectionHandler;

    protected volatile VpnStateService mService;

    protected boolean mShowNotification;

    protected final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mService = ((VpnStateService.LocalBinder) service).getService();
            mService.registerListener(CharonVpnService.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
        }
    };

    private VpnProfile nextProfile;

    private boolean profileUpdated;

    private boolean terminate;

    private VpnProfile currentProfile;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            VpnProfile profile = null;
            String uuid = intent.getStringExtra("_uuid");
            if (!DISCONNECT_ACTION.equals(intent.getAction()) && uuid != null) {
                profile = mDataSource.getVpnProfile(UUID.fromString(uuid));
                if (profile != null && intent.hasExtra("password")) {
                    profile.setPassword(intent.getStringExtra("password"));
                }
            }
            setNextProfile(profile);
        }
        return START_NOT_STICKY;
    }

    private synchronized void setNextProfile(VpnProfile profile) {
        nextProfile = profile;
        profileUpdated = true;
        notifyAll();
    }

    /** The connection thread: takes each request in turn, until the one onDestroy makes. */
    @Override
    public void run() {
        while (true) {
            VpnProfile profile;
            boolean last;
            synchronized (this) {
                while (!profileUpdated) {
                    try {
                        wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                profileUpdated = false;
                profile = nextProfile;
                nextProfile = null;
                last = terminate;
            }
            switchTo(profile);
            if (last) {
                return;
            }
        }
    }

    /** Ends the current connection and starts the given one, if any. */
    private void switchTo(VpnProfile profile) {
        VpnStateService service = mService;
        if (service == null) {
            log("no state service bound");
            return;
        }
        if (currentProfile != null) {
            currentProfile = null;
            service.setState(VpnStateService.State.DISCONNECTING);
            log("disconnecting");
            if (mShowNotification) {
                stopForeground(true);
                mShowNotification = false;
            }
            service.setState(VpnStateService.State.DISABLED);
        }
        if (profile == null) {
            return;
        }
        service.startConnection(profile);
        addNotification();
        VpnType type = profile.getVpnType();
        if (TextUtils.isEmpty(profile.getGateway()) || type == null) {
            refuse(service, VpnStateService.ErrorState.LOOKUP_FAILED, "no gateway or type in the profile");
        } else if (type.hasUserPass() && (TextUtils.isEmpty(profile.getUsername()) || TextUtils.isEmpty(profile.getPassword()))
                || type.hasUserCertificate() && profile.getUserCertificateAlias() == null) {
            refuse(service, VpnStateService.ErrorState.AUTH_FAILED, "no credentials in the profile");
        } else {
            currentProfile = profile;
            log("connected to " + profile.getGateway() + (profile.getPort() == null ? "" : ":" + profile.getPort())
                    + " as " + (type.hasUserPass() ? profile.getUsername() : profile.getUserCertificateAlias()));
            service.setState(VpnStateService.State.CONNECTED);
        }
    }

    private void refuse(VpnStateService service, VpnStateService.ErrorState error, String reason) {
        log("refused: " + reason);
        service.setError(error);
        service.setState(VpnStateService.State.DISABLED);
    }

    private void log(String line) {
        if (mLogFile == null) {
            return;
        }
        try (FileWriter writer = new FileWriter(mLogFile, true)) {
            writer.write(line + "\n");
        } catch (IOException e) {
            // the log is only for reading later; a failed write changes nothing
        }
    }

    /** Hook where the engine shows its notification when a connection starts; the stand-in shows none. */
    protected void addNotification() {
    }

    /** The engine refreshes its notification on each state; the stand-in shows none. */
    @Override
    public void stateChanged() {
    }

    /** Like the engine, the connection ends after onRevoke returns. */
    @Override
    public void onRevoke() {
        log("VPN permission revoked");
        mHandler.post(() -> setNextProfile(null));
    }

    @Override
    public void onDestroy() {
        synchronized (this) {
            terminate = true;
        }
        setNextProfile(null);
        try {
            mConnectionHandler.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (mService != null) {
            mService.unregisterListener(this);
            unbindService(mServiceConnection);
        }
        super.onDestroy();
    }
}
