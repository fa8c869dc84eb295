package app.pop.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ServerImpl extends AbstractServer
{
    ServerImpl(final String s, final String s2, final String s3, final boolean b, final long long1, final boolean b2) {
        super(s, s2, s3, b, long1, b2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in createFromParcel.
     */
    public void writeToParcel(final Parcel parcel, final int n) {
        parcel.writeString(this.getName());
        parcel.writeString(this.getPop());
        parcel.writeString(this.getIpAddress());
        parcel.writeInt(this.isMaintenance() ? 1 : 0);
        parcel.writeLong(this.getScheduledMaintenance());
        parcel.writeInt(this.isExists() ? 1 : 0);
    }

    public static final Parcelable.Creator<ServerImpl> CREATOR = new Parcelable.Creator<ServerImpl>() {
        public ServerImpl createFromParcel(final Parcel parcel) {
            return new ServerImpl(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 1, parcel.readLong(), parcel.readInt() == 1);
        }

        public ServerImpl[] newArray(final int n) {
            return new ServerImpl[n];
        }
    };
}
