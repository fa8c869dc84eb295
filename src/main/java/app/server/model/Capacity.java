/*
 * Declares the immutable Capacity value, its three properties and an abstract builder. builder()
 * hands out CapacityValue's concrete builder, whose build() checks that every property was set.
 */
package app.server.model;

import android.os.Parcelable;

public abstract class Capacity implements Parcelable {
    public abstract int capacity();
    public abstract int protocol();
    public abstract String server();

    public static CapacityBuilder builder() {
        return new CapacityValue.CapacityValueBuilder();
    }

    public static abstract class CapacityBuilder {
        public abstract CapacityBuilder capacity(int capacity);
        public abstract CapacityBuilder protocol(int protocol);
        public abstract CapacityBuilder server(String server);
        public abstract Capacity build();
    }
}
