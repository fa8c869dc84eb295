/*
 * Public Parcelable type for a name-and-ping value; builder() returns a builder whose build throws
 * IllegalStateException unless both properties were set.
 */
package app.pop.model;

import android.os.Parcelable;

public abstract class Ping implements Parcelable {
  
  public static Ping.PingBuilder builder() {
    return new AbstractPing.PingValueBuilder();
  }

  public abstract String getName();
  public abstract int getPing();

  public static abstract class PingBuilder {
    public abstract PingBuilder setName(String name);
    public abstract PingBuilder setPing(int ping);

    public abstract Ping build();
  }
}
