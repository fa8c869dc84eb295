/* Stand-in for the OpenVPN engine's ProfileManager (ics-openvpn fork): the profiles the engine knows, kept in memory. */
package de.blinkt.openvpn.core;

import android.content.Context;

import app.openvpn.VpnProfile;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ProfileManager {

    private static ProfileManager instance;

    private static volatile VpnProfile connectedProfile;

    private final Map<UUID, VpnProfile> profiles = new ConcurrentHashMap<>();

    public static synchronized ProfileManager getInstance(Context context) {
        if (instance == null) {
            // Starts with no profiles; the engine's getInstance also loads the saved profiles on
            // first use, which this stub does not.
            instance = new ProfileManager();
        }
        return instance;
    }

    public static void setConnectedVpnProfile(Context context, VpnProfile profile) {
        connectedProfile = profile;
    }

    public static void setConntectedVpnProfileDisconnected(Context context) {
        connectedProfile = null;
    }

    public VpnProfile getProfileByName(String name) {
        for (VpnProfile profile : profiles.values()) {
            if (profile.mName != null && profile.mName.equals(name)) {
                return profile;
            }
        }
        return null;
    }

    public void addProfile(VpnProfile profile) {
        profiles.put(profile.getUuid(), profile);
    }

    public void removeProfile(Context context, VpnProfile profile) {
        profiles.remove(profile.getUuid());
    }

    VpnProfile get(String uuid) {
        return uuid == null ? null : profiles.get(UUID.fromString(uuid));
    }
}
