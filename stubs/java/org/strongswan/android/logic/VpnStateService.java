/*
 * Stand-in for strongSwan Android's VpnStateService (org.strongswan.android.logic): the bound
 * service that holds the IKEv2 connection's state and error and tells its listeners of each change.
 * How a connection is started is left to the project's subclass.
 */
package org.strongswan.android.logic;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import org.strongswan.android.data.VpnProfile;

import java.util.concurrent.CopyOnWriteArrayList;

public abstract class VpnStateService extends Service {

    public enum State {
        DISABLED,
        CONNECTING,
        CONNECTED,
        DISCONNECTING
    }

    public enum ErrorState {
        NO_ERROR,
        AUTH_FAILED,
        LOOKUP_FAILED
    }

    public interface VpnStateListener {
        void stateChanged();
    }

    public class LocalBinder extends Binder {
        public VpnStateService getService() {
            return VpnStateService.this;
        }
    }

    /** Times the retries of a failed connection; the stand-in never retries, so there is nothing to reset. */
    public static final class RetryTimeoutProvider {
        /**
         * Does nothing here; strongSwan's reset sets the retry count back to zero.
         */
        public void reset() {
        }
    }

    /** The profile of the current (or last) connection. */
    protected volatile VpnProfile mProfile;

    protected final RetryTimeoutProvider mTimeoutProvider = new RetryTimeoutProvider();

    private final IBinder binder = new LocalBinder();
    private final CopyOnWriteArrayList<VpnStateListener> listeners = new CopyOnWriteArrayList<>();
    private volatile State state = State.DISABLED;
    private volatile ErrorState error = ErrorState.NO_ERROR;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void registerListener(VpnStateListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void unregisterListener(VpnStateListener listener) {
        listeners.remove(listener);
    }

    public State getState() {
        return state;
    }

    public void resetRetryTimer() {
        mTimeoutProvider.reset();
    }

    public void setError(ErrorState error) {
        if (this.error != error) {
            this.error = error;
            notifyListeners();
        }
    }

    /** Starts a connection from the profile's extras ("_uuid", "password", ...). */
    public abstract void connect(Bundle profileInfo, boolean fromScratch);

    void startConnection(VpnProfile profile) {
        mProfile = profile;
        error = ErrorState.NO_ERROR;
        setState(State.CONNECTING);
    }

    void setState(State state) {
        if (this.state != state) {
            this.state = state;
            notifyListeners();
        }
    }

    /**
     * Calls run on the caller's thread; strongSwan posts them to the main thread.
     */
    private void notifyListeners() {
        for (VpnStateListener listener : listeners) {
            listener.stateChanged();
        }
    }
}
