/*
 * Gives the protocol value its Parcelable form, writing its nine fields in a fixed order and
 * rebuilding a ProtocolImpl from them through CREATOR.
 */
package app.pop.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ProtocolImpl extends AbstractProtocol
{
    ProtocolImpl(final int id, final String name, final String cipher, final int port, final String protocol, final boolean scrambleEnabled, final String scrambleWord, final String hostname, final String remoteId) {
        super(id, name, cipher, port, protocol, scrambleEnabled, scrambleWord, hostname, remoteId);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in createFromParcel. Hostname and remote id may
     * be null; writeString carries null through.
     */
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeInt(this.getId());
        parcel.writeString(this.getName());
        parcel.writeString(this.getCipher());
        parcel.writeInt(this.getPort());
        parcel.writeString(this.getProtocol());
        // A Parcel is written here without a boolean writer, so the flag goes as 1 or 0; reading
        // maps 1 to true and anything else to false.
        parcel.writeInt(this.isScrambleEnabled() ? 1 : 0);
        parcel.writeString(this.getScrambleWord());
        parcel.writeString(this.getHostname());
        parcel.writeString(this.getRemoteId());
    }

    public static final Parcelable.Creator<ProtocolImpl> CREATOR = new Parcelable.Creator<ProtocolImpl>() {
        public ProtocolImpl createFromParcel(final Parcel parcel) {
            // Java evaluates arguments left to right, so each read here takes the next value in
            // the same order writeToParcel wrote them; reordering either side shifts every later
            // field.
            return new ProtocolImpl(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readString(), parcel.readInt() == 1, parcel.readString(), parcel.readString(), parcel.readString());
        }

        public ProtocolImpl[] newArray(final int size) {
            return new ProtocolImpl[size];
        }
    };
}
