/*
 * Accepts the current VpnStateService, which the connection clears by passing null.
 */
package app.vpn.state;

import org.strongswan.android.logic.VpnStateService;

public interface VpnStateServiceHolder {

    void setService(VpnStateService service);

}
