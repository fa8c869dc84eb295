/* Stand-in for the OpenVPN engine's IOpenVPNServiceInternal (ics-openvpn fork): the service's own binder interface. */
package de.blinkt.openvpn.core;

import android.os.IInterface;
import android.os.RemoteException;

public interface IOpenVPNServiceInternal extends IInterface {

    boolean stopVPN(boolean replaceConnection) throws RemoteException;
}
