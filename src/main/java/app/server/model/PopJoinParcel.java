/*
 * Lets PopJoin values travel in an Android Parcel. writeToParcel writes pop, ping and serverCount,
 * and CREATOR reads them back in that same order, so the two must change together.
 */
package app.server.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.pop.model.Ping;
import app.pop.model.Pop;

final class PopJoinParcel extends PopJoinValue {
    PopJoinParcel(Pop pop, Ping ping, int serverCount) {
        super(pop, ping, serverCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(pop(), flags);
        out.writeParcelable(ping(), flags);
        out.writeInt(serverCount());
    }

    public static final Parcelable.Creator<PopJoinParcel> CREATOR
            = new Parcelable.Creator<PopJoinParcel>() {
        @Override
        public PopJoinParcel createFromParcel(Parcel in) {
            // Rebuilds through the constructor rather than the builder, so a pop or ping that
            // reads back as null makes PopJoinValue's constructor throw NullPointerException.
            return new PopJoinParcel((Pop) in.readParcelable(PopJoin.class.getClassLoader()),
                    (Ping) in.readParcelable(PopJoin.class.getClassLoader()),
                    in.readInt());
        }

        @Override
        public PopJoinParcel[] newArray(int size) {
            return new PopJoinParcel[size];
        }
    };
}
