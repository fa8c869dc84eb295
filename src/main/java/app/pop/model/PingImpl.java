/*
 * Concrete Ping that is written to an Android Parcel and rebuilt from one.
 */
package app.pop.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PingImpl extends AbstractPing
{
    PingImpl(final String name, final int ping) {
        super(name, ping);
    }
    
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the name, then the ping; createFromParcel reads them back in the same order, so the
     * two methods must change together.
     */
    public void writeToParcel(final Parcel parcel, final int flags) {
        parcel.writeString(this.getName());
        parcel.writeInt(this.getPing());
    }

    public static final Parcelable.Creator<PingImpl> CREATOR = new Parcelable.Creator<PingImpl>() {
        public PingImpl createFromParcel(final Parcel parcel) {
            // If the string read from the parcel is null, the constructor throws a
            // NullPointerException.
            return new PingImpl(parcel.readString(), parcel.readInt());
        }
        
        public PingImpl[] newArray(final int size) {
            return new PingImpl[size];
        }
    };
}
