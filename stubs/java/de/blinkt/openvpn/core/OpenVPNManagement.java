/* Stand-in for the OpenVPN engine's OpenVPNManagement (ics-openvpn fork): control of the running connection. */
package de.blinkt.openvpn.core;

public interface OpenVPNManagement {

    /** Ends the connection; false when none was running. */
    boolean stopVPN(boolean replaceConnection);

    void reconnect();
}
