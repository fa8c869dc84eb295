package app.server.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of Capacity, made by the builder and by CREATOR.
 */
final class CapacityParcel extends CapacityValue {
    CapacityParcel(String server, int protocol, int capacity) {
        super(server, protocol, capacity);
    }

    /**
     * Nothing holding a file descriptor is written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order server, protocol, capacity has to match the read order in createFromParcel.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(server());
        out.writeInt(protocol());
        out.writeInt(capacity());
    }

    public static final Parcelable.Creator<CapacityParcel> CREATOR
            = new Parcelable.Creator<CapacityParcel>() {
        @Override
        public CapacityParcel createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readInt gives protocol and the
            // second gives capacity, matching the write order.
            return new CapacityParcel(in.readString(), in.readInt(), in.readInt());
        }

        @Override
        public CapacityParcel[] newArray(int size) {
            return new CapacityParcel[size];
        }
    };
}
