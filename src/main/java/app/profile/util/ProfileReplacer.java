package app.profile.util;

import android.content.Context;

import app.openvpn.VpnProfile;

import de.blinkt.openvpn.core.ProfileManager;

/**
 * Utility for replacing a given VPN profile with another.
 */
public final class ProfileReplacer {

    /**
     * Replaces the given [oldProfile] with the [newProfile].
     */
    public static final void replaceProfile(ProfileManager profileManager, Context context, VpnProfile oldProfile, VpnProfile newProfile) {
        // Looks up by name, not by identity, so whichever stored profile shares oldProfile's name
        // is the one removed.
        VpnProfile actualOldProfile = profileManager.getProfileByName(oldProfile.mName);
        // Only mName of oldProfile is used, so the caller may pass a copy rather than the stored
        // instance. If newProfile has a different name, both names end up changed.
        if (actualOldProfile != null) {
            // Removal is skipped when no profile of that name exists, so the call also works as a
            // plain add.
            profileManager.removeProfile(context, actualOldProfile);
        }

        // Added after the removal; if newProfile keeps the old name, doing this first could let
        // the removal find and delete it.
        profileManager.addProfile(newProfile);
    }
}
