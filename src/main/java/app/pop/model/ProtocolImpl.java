package app.pop.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ProtocolImpl extends AbstractProtocol
{
    ProtocolImpl(final int int1, final String s, final String s2, final int int2, final String s3, final boolean b, final String s4, final String s5, final String s6) {
        super(int1, s, s2, int2, s3, b, s4, s5, s6);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in createFromParcel. Hostname and remote id may
     * be null; writeString carries null through.
     */
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeInt(this.getId());
        parcel.writeString(this.getName());
        parcel.writeString(this.getCipher());
        parcel.writeInt(this.getPort());
        parcel.writeString(this.getProtocol());
        parcel.writeInt(this.isScrambleEnabled() ? 1 : 0);
        parcel.writeString(this.getScrambleWord());
        parcel.writeString(this.getHostname());
        parcel.writeString(this.getRemoteId());
    }

    public static final Parcelable.Creator<ProtocolImpl> CREATOR = new Parcelable.Creator<ProtocolImpl>() {
        public ProtocolImpl createFromParcel(final Parcel parcel) {
            return new ProtocolImpl(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt() == 1, parcel.readString(), parcel.readString(), parcel.readString());
        }

        public ProtocolImpl[] newArray(final int n) {
            return new ProtocolImpl[n];
        }
    };
}
