/*
 * Declares the immutable ServerJoin value combining a Server, its Ping and an average capacity,
 * along with an abstract builder. builder() returns ServerJoinValue's builder, which requires all
 * three properties before building.
 */
package app.server.model;

import android.os.Parcelable;

import app.pop.model.Ping;
import app.pop.model.Server;

public abstract class ServerJoin implements Parcelable {
    public abstract Server server();
    public abstract int capacityAverage();
    public abstract Ping ping();

    public static ServerJoinBuilder builder() {
        return new ServerJoinValue.ServerJoinValueBuilder();
    }

    public static abstract class ServerJoinBuilder {
        public abstract ServerJoinBuilder server(Server server);
        public abstract ServerJoinBuilder capacityAverage(int capacityAverage);
        public abstract ServerJoinBuilder ping(Ping ping);
        public abstract ServerJoin build();
    }
}
