/*
 * Declares the immutable PopJoin value pairing a Pop with its Ping and a server count, with an
 * abstract builder. builder() returns PopJoinValue's builder, whose build() rejects any property
 * left unset.
 */
package app.server.model;

import android.os.Parcelable;

import app.pop.model.Ping;
import app.pop.model.Pop;

public abstract class PopJoin implements Parcelable {
    public abstract Pop pop();
    public abstract Ping ping();
    public abstract int serverCount();

    public static PopJoinBuilder builder() {
        return new PopJoinValue.PopJoinValueBuilder();
    }

    public static abstract class PopJoinBuilder {
        public abstract PopJoinBuilder pop(Pop pop);
        public abstract PopJoinBuilder ping(Ping ping);
        public abstract PopJoinBuilder serverCount(int count);
        public abstract PopJoin build();
    }
}
