/*
 * Public Parcelable server type created through builder(). The builder's setters for name, pop and
 * IP address reject null, and build throws IllegalStateException naming each property that was
 * never set.
 */
package app.pop.model;

import android.os.Parcelable;

public abstract class Server implements Parcelable {

  /**
   * Creates a new Server Builder.
   *
   * @return New instance.
   */
  public static ServerBuilder builder() {
    return new AbstractServer.ServerValueBuilder();
  }

  public abstract String getName();
  public abstract String getPop();
  public abstract String getIpAddress();
  public abstract boolean isMaintenance();
  public abstract long getScheduledMaintenance();
  public abstract boolean isExists();

  /**
   * All six setters must be called before build, because even the boolean and long properties have
   * no default.
   */
  public static abstract class ServerBuilder {
    public abstract ServerBuilder setName(String value);
    public abstract ServerBuilder setPop(String value);
    public abstract ServerBuilder setIpAddress(String value);
    public abstract ServerBuilder setMaintenance(boolean value);
    public abstract ServerBuilder setScheduledMaintenance(long value);
    public abstract ServerBuilder setExists(boolean value);

    public abstract Server build();
  }

}
