/*
 * Stand-in for the OpenVPN engine fork's wrapper interface (no stock counterpart): hands the
 * foreground notification to the service and gives out the service's own binder.
 */
package de.blinkt.openvpn.core;

import android.app.Notification;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IOpenVPNServiceWrapper extends IInterface {

    void setNotification(int id, Notification notification) throws RemoteException;

    IOpenVPNServiceInternal getService() throws RemoteException;

    abstract class Stub extends Binder implements IOpenVPNServiceWrapper {

        private static final String DESCRIPTOR = "de.blinkt.openvpn.core.IOpenVPNServiceWrapper";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The service runs in the app's process, so the binder is always the local Stub. */
        public static IOpenVPNServiceWrapper asInterface(IBinder binder) {
            return binder == null ? null : (IOpenVPNServiceWrapper) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
