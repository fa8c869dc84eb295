package app.profile.model;

import java.io.Serializable;

import app.openvpn.VpnProfile;

/**
 * A [VpnProfile] carrying two extra flags: whether the profile is enabled and whether it is
 * temporary. Both flags are carried over when the profile is cloned.
 */
public final class ExtendedProfile extends VpnProfile implements Serializable {

    /**
     * Profiles start enabled unless set otherwise; temporary defaults to false.
     */
    private boolean isEnabled = true;
    private boolean isTemporary;

    public ExtendedProfile(String name) {
        super(name);
    }

    public final boolean getEnabled() {
        return this.isEnabled;
    }

    public final boolean getTemporary() {
        return this.isTemporary;
    }

    public final void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    public final void setTemporary(boolean temporary) {
        this.isTemporary = temporary;
    }

    @Override
    public VpnProfile clone() throws CloneNotSupportedException {
        // The cast below assumes super.clone returns the same runtime class, so the copy is an
        // ExtendedProfile.
        VpnProfile clone = super.clone();
        ExtendedProfile extendedProfile = (ExtendedProfile) clone;
        // Both flags are copied explicitly onto the clone so they match this profile after
        // cloning.
        extendedProfile.setEnabled(getEnabled());
        extendedProfile.setTemporary(getTemporary());
        return clone;
    }
}
