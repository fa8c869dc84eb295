/*
 * Lets ServerJoin values be written to and restored from an Android Parcel. writeToParcel writes
 * server, then capacityAverage as an int, then ping. createFromParcel must read in exactly that
 * order, since the parcel carries no field names.
 */
package app.server.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.pop.model.Ping;
import app.pop.model.Server;

final class ServerJoinParcel extends ServerJoinValue {
    ServerJoinParcel(Server server, int capacityAverage, Ping ping) {
        super(server, capacityAverage, ping);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(server(), flags);
        out.writeInt(capacityAverage());
        out.writeParcelable(ping(), flags);
    }

    public static final Parcelable.Creator<ServerJoinParcel> CREATOR
            = new Parcelable.Creator<ServerJoinParcel>() {
        @Override
        public ServerJoinParcel createFromParcel(Parcel in) {
            // Calls the constructor directly, so ServerJoinValue's null checks reject a server or
            // ping that reads back as null.
            return new ServerJoinParcel((Server) in.readParcelable(ServerJoin.class.getClassLoader()),
                    in.readInt(),
                    (Ping) in.readParcelable(ServerJoin.class.getClassLoader()));
        }

        @Override
        public ServerJoinParcel[] newArray(int size) {
            return new ServerJoinParcel[size];
        }
    };
}
