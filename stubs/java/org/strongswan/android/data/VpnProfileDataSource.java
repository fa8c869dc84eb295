/*
 * Stand-in for strongSwan Android's VpnProfileDataSource (org.strongswan.android.data): the stored
 * profiles. The engine keeps them in a database; the stand-in keeps copies in memory for the process.
 */
package org.strongswan.android.data;

import android.content.Context;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class VpnProfileDataSource {

    private static final Map<UUID, VpnProfile> profiles = new ConcurrentHashMap<>();

    public VpnProfileDataSource(Context context) {
    }

    public VpnProfileDataSource open() {
        return this;
    }

    public void close() {
    }

    public VpnProfile getVpnProfile(UUID uuid) {
        VpnProfile profile = profiles.get(uuid);
        return profile == null ? null : profile.copy();
    }

    public VpnProfile insertProfile(VpnProfile profile) {
        profiles.put(profile.getUUID(), profile.copy());
        // Never null here; strongSwan returns null when the insert fails.
        return profile;
    }

    public boolean updateVpnProfile(VpnProfile profile) {
        return profiles.replace(profile.getUUID(), profile.copy()) != null;
    }
}
