/*
 * Describes one connection protocol of a server as an abstract Parcelable value: id, name, cipher,
 * port, transport string, scramble flag and word, hostname and remote id. builder() hands out a
 * builder whose setters each return it, so calls chain before build produces the Protocol.
 */
package app.pop.model;

import android.os.Parcelable;

public abstract class Protocol implements Parcelable {

  /**
   * Creates a new Protocol Builder.
   *
   * @return New instance.
   */
  public static ProtocolBuilder builder() {
    // A new builder on each call, so settings never carry over between builds.
    return new AbstractProtocol.ProtocolValueBuilder();
  }

  public abstract int getId();
  public abstract String getName();
  public abstract String getCipher();
  public abstract int getPort();
  public abstract String getProtocol();
  public abstract boolean isScrambleEnabled();
  public abstract String getScrambleWord();
  public abstract String getHostname();
  public abstract String getRemoteId();

  public static abstract class ProtocolBuilder {
    public abstract ProtocolBuilder setId(int value);
    public abstract ProtocolBuilder setName(String value);
    public abstract ProtocolBuilder setCipher(String value);
    public abstract ProtocolBuilder setPort(int value);
    public abstract ProtocolBuilder setProtocol(String value);
    public abstract ProtocolBuilder setScrambleEnabled(boolean value);
    public abstract ProtocolBuilder setScrambleWord(String value);
    public abstract ProtocolBuilder setHostname(String value);
    public abstract ProtocolBuilder setRemoteId(String value);

    public abstract Protocol build();
  }

}
