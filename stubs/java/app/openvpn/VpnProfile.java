/* Stand-in for the OpenVPN engine's VpnProfile (ics-openvpn fork, imported as app.openvpn.VpnProfile). */
package app.openvpn;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class VpnProfile implements Serializable, Cloneable {

    public String mName;

    public int profileVersion;

    public boolean routesEnabled = true;

    /** When set, the engine adds customConfigLines to the configuration it reads. */
    public boolean customConfigEnabled;

    public List<String> customConfigLines = new ArrayList<>();

    private final UUID uuid = UUID.randomUUID();

    public VpnProfile(String name) {
        mName = name;
    }

    public UUID getUuid() {
        return uuid;
    }

    @Override
    public VpnProfile clone() throws CloneNotSupportedException {
        VpnProfile copy = (VpnProfile) super.clone();
        copy.customConfigLines = new ArrayList<>(customConfigLines);
        return copy;
    }
}
