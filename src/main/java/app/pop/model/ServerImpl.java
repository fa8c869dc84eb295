/*
 * Gives the server value its Parcelable form: six fields written in fixed order, read back by
 * CREATOR into a new ServerImpl.
 */
package app.pop.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ServerImpl extends AbstractServer
{
    ServerImpl(final String name, final String pop, final String ipAddress, final boolean maintenance, final long scheduledMaintenance, final boolean exists) {
        super(name, pop, ipAddress, maintenance, scheduledMaintenance, exists);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in createFromParcel.
     */
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(this.getName());
        parcel.writeString(this.getPop());
        parcel.writeString(this.getIpAddress());
        // Booleans travel as 1 or 0; reading treats only 1 as true.
        parcel.writeInt(this.isMaintenance() ? 1 : 0);
        parcel.writeLong(this.getScheduledMaintenance());
        parcel.writeInt(this.isExists() ? 1 : 0);
    }

    public static final Parcelable.Creator<ServerImpl> CREATOR = new Parcelable.Creator<ServerImpl>() {
        public ServerImpl createFromParcel(final Parcel parcel) {
            // Arguments evaluate left to right, matching the write order: string, string, string,
            // int, long, int. Reading a long where an int was written would misalign all following
            // fields.
            return new ServerImpl(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 1, parcel.readLong(), parcel.readInt() == 1);
        }

        public ServerImpl[] newArray(final int size) {
            return new ServerImpl[size];
        }
    };
}
