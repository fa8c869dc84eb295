/*
 * Holds one VPN connection's settings as a fixed value that Android can pass around as a Parcel.
 * Every field except the VPN type may be null, and the primary constructor checks only that one.
 * writeToParcel and the CREATOR's createFromParcel must keep the same field order and the same
 * null-flag encoding, because the reader takes values strictly in the order the writer put them. A
 * second constructor uses a bit mask to swap chosen arguments for defaults, and the no-argument
 * constructor relies on it to default every field.
 */
package app.vpn.profile;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.SortedSet;
import java.util.TreeSet;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * equals and hashCode cover all eleven fields, so two profiles read from the same parcel data
 * compare equal.
 */
public final class StrongSwanVpnProfile
        implements Parcelable {

    /**
     * Rebuilds a profile by reading values in exactly the order writeToParcel wrote them; reading
     * one field out of order would shift every later value.
     */
    public static final Creator<StrongSwanVpnProfile> CREATOR =
            new Creator<StrongSwanVpnProfile>() {

                @Override
                public final StrongSwanVpnProfile createFromParcel(final Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    final String hostName = parcel.readString();
                    final String username = parcel.readString();
                    final String password = parcel.readString();
                    final String certificateAlias = parcel.readString();
                    final String userCertificateAlias = parcel.readString();
                    final String remoteId = parcel.readString();
                    final String localId = parcel.readString();
                    // Each nullable Integer is stored as a flag int, followed by the value only
                    // when the flag is non-zero. For an MTU of 1400 the parcel holds 1 then 1400,
                    // while null leaves a single 0 and no value to read.
                    final Integer mtu = (parcel.readInt() == 0) ? null : parcel.readInt();
                    final Integer port = (parcel.readInt() == 0) ? null : parcel.readInt();
                    // The set is encoded as a flag, then a count, then that many strings. The
                    // anonymous TreeSet subclass fills itself in its initializer, so the result
                    // uses natural string order even if the written set had its own comparator.
                    final SortedSet<String> splitTunneling = (parcel.readInt() == 0) ?
                            null :
                            new TreeSet<String>() {{
                                for (int index = 0, len = parcel.readInt(); index != len; index++) {
                                    add(parcel.readString());
                                }
                            }};
                    return new StrongSwanVpnProfile(
                            hostName,
                            username,
                            password,
                            certificateAlias,
                            userCertificateAlias,
                            remoteId,
                            localId,
                            mtu,
                            port,
                            splitTunneling,
                            VpnType.CREATOR.createFromParcel(parcel)
                    );
                }

                @Override
                public final StrongSwanVpnProfile[] newArray(final int size) {
                    return new StrongSwanVpnProfile[size];
                }

            };

    private final String hostName;

    private final String username;

    private final String password;

    private final String certificateAlias;

    private final String userCertificateAlias;

    private final String remoteId;

    private final String localId;

    private final Integer mtu;

    private final Integer port;

    /**
     * Null and an empty set stay distinct: null is written as a single 0 and an empty set as 1
     * then 0, so a round trip keeps which one it was.
     */
    private final SortedSet<String> splitTunneling;

    private final VpnType vpnType;

    /**
     * Only vpnType is checked for null; every other argument, a null set included, is stored as
     * given.
     */
    public StrongSwanVpnProfile(
            final String hostName,
            final String username,
            final String password,
            final String certificateAlias,
            final String userCertificateAlias,
            final String remoteId,
            final String localId,
            final Integer mtu,
            final Integer port,
            final SortedSet<String> splitTunneling,
            final VpnType vpnType
    ) {
        super();
        Intrinsics.checkNotNullParameter(vpnType, "vpnType");
        this.hostName = hostName;
        this.username = username;
        this.password = password;
        this.certificateAlias = certificateAlias;
        this.userCertificateAlias = userCertificateAlias;
        this.remoteId = remoteId;
        this.localId = localId;
        this.mtu = mtu;
        this.port = port;
        this.splitTunneling = splitTunneling;
        this.vpnType = vpnType;
    }

    /**
     * 2047 has every bit from 1 through 1024 set (1 + 2 + ... + 1024 = 2047), so every argument is
     * replaced: all fields become null and the VPN type becomes IKEV2_EAP.
     */
    public StrongSwanVpnProfile() {
        this(null, null, null, null, null, null, null, null, null, null, null, 2047, null);
    }

    // Each set bit of mask replaces the matching parameter with its default value.
    public StrongSwanVpnProfile(final String hostName, final String username, final String password,
            final String certificateAlias, final String userCertificateAlias,
            final String remoteId, final String localId, final Integer mtu,
            final Integer port, final SortedSet<String> splitTunneling, final VpnType vpnType,
            final int mask, final DefaultConstructorMarker defaultConstructorMarker) {
        // The bits run from 1 for hostName up to 1024 for vpnType, one per argument in order.
        // Masked fields become null, except vpnType, which becomes IKEV2_EAP. For mask 1025 the
        // host name is null, the type is IKEV2_EAP and the other nine arguments pass through; bits
        // above 1024 have no effect.
        this((mask & 1) != 0 ? null : hostName, (mask & 2) != 0 ? null :
                username, (mask & 4) != 0 ? null : password, (mask & 8) != 0 ?
                null : certificateAlias, (mask & 16) != 0 ? null :
                userCertificateAlias, (mask & 32) != 0 ? null : remoteId, (mask & 64) != 0 ? null : localId, (mask & 128) != 0 ? null : mtu, (mask & 256) != 0 ? null : port, (mask & 512) != 0 ? null : splitTunneling, (mask & 1024) != 0 ? VpnType.IKEV2_EAP : vpnType);
    }

    /**
     * Returns 0 because the parcel carries only strings and ints, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes strings with writeString, which also carries null. Each nullable Integer and the set
     * get a leading 0 or 1 flag, and the order here is the read order the CREATOR depends on.
     */
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(hostName);
        out.writeString(username);
        out.writeString(password);
        out.writeString(certificateAlias);
        out.writeString(userCertificateAlias);
        out.writeString(remoteId);
        out.writeString(localId);
        if (mtu == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(mtu.intValue());
        }
        if (port == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(port.intValue());
        }
        if (splitTunneling == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(splitTunneling.size());
            // Elements go out in the set's iteration order, which for a SortedSet is its sorted
            // order.
            for (final String allowedApp : splitTunneling)
                out.writeString(allowedApp);
        }
        vpnType.writeToParcel(out, flags);
    }

    public final String getCertificateAlias() {
        return this.certificateAlias;
    }

    public final String getHostName() {
        return this.hostName;
    }

    public final String getLocalId() {
        return this.localId;
    }

    public final Integer getMtu() {
        return this.mtu;
    }

    public final String getPassword() {
        return this.password;
    }

    public final Integer getPort() {
        return this.port;
    }

    public final String getRemoteId() {
        return this.remoteId;
    }

    /**
     * Returns the same set instance the constructor received, not a copy.
     */
    public final SortedSet<String> getSplitTunneling() {
        return this.splitTunneling;
    }

    public final String getUserCertificateAlias() {
        return this.userCertificateAlias;
    }

    public final String getUsername() {
        return this.username;
    }

    public final VpnType getVpnType() {
        return this.vpnType;
    }

    /**
     * Compares every field with null-safe equality, except the VPN type, whose enum constants are
     * compared by identity. The set is compared through its own equals, so a set rebuilt from a
     * parcel matches the original when the elements match.
     */
    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StrongSwanVpnProfile)) {
            return false;
        }
        final StrongSwanVpnProfile that = (StrongSwanVpnProfile) other;
        return Intrinsics.areEqual(this.hostName, that.hostName) && Intrinsics.areEqual(this.username, that.username) &&
                Intrinsics.areEqual(this.password, that.password) &&
                Intrinsics.areEqual(this.certificateAlias, that.certificateAlias) &&
                Intrinsics.areEqual(this.userCertificateAlias, that.userCertificateAlias) &&
                Intrinsics.areEqual(this.remoteId, that.remoteId) &&
                Intrinsics.areEqual(this.localId, that.localId) &&
                Intrinsics.areEqual(this.mtu, that.mtu) &&
                Intrinsics.areEqual(this.port, that.port) &&
                Intrinsics.areEqual(this.splitTunneling, that.splitTunneling) &&
                this.vpnType == that.vpnType;
    }

    /**
     * Uses 0 for each null field and 31 between fields, matching equals so that equal profiles
     * share a hash. vpnType needs no null check because the constructor rejects null.
     */
    @Override
    public int hashCode() {
        int result = hostName == null ? 0 : hostName.hashCode();
        result = 31 * result + (username == null ? 0 : username.hashCode());
        result = 31 * result + (password == null ? 0 : password.hashCode());
        result = 31 * result + (certificateAlias == null ? 0 : certificateAlias.hashCode());
        result = 31 * result + (userCertificateAlias == null ? 0 : userCertificateAlias.hashCode());
        result = 31 * result + (remoteId == null ? 0 : remoteId.hashCode());
        result = 31 * result + (localId == null ? 0 : localId.hashCode());
        result = 31 * result + (mtu == null ? 0 : mtu.hashCode());
        result = 31 * result + (port == null ? 0 : port.hashCode());
        result = 31 * result + (splitTunneling == null ? 0 : splitTunneling.hashCode());
        result = 31 * result + vpnType.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return
                "StrongSwanVpnProfile(" +
                        "hostName=" + hostName + ", " +
                        "username=" + username + ", " +
                        "password=" + password + ", " +
                        "certificateAlias=" + certificateAlias + ", " +
                        "userCertificateAlias=" + userCertificateAlias + ", " +
                        "remoteId=" + remoteId + ", " +
                        "localId=" + localId + ", " +
                        "mtu=" + mtu + ", " +
                        "port=" + port + ", " +
                        "splitTunneling=" + splitTunneling + ", " +
                        "vpnType=" + vpnType +
                        ")";
    }

}
