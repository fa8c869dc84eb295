/*
 * Enum of IKEv2 authentication kinds that Android can parcel by writing and reading each
 * constant's name.
 */
package app.vpn.profile;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * How an IKEv2 client authenticates, as the strongSwan engine names the kinds. Parcelled by name.
 */
public enum VpnType implements Parcelable {
    IKEV2_EAP,
    IKEV2_CERT,
    IKEV2_CERT_EAP,
    IKEV2_EAP_TLS,
    IKEV2_BYOD_EAP;

    public static final Creator<VpnType> CREATOR = new Creator<VpnType>() {
        @Override
        public VpnType createFromParcel(Parcel parcel) {
            // The string must match one of the five names exactly, or valueOf throws.
            return VpnType.valueOf(parcel.readString());
        }

        @Override
        public VpnType[] newArray(int size) {
            return new VpnType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Renaming a constant means parcels that hold the old name can no longer be read.
        out.writeString(name());
    }
}
