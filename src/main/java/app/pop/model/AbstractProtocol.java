/*
 * Immutable record of an id, name, cipher, port, protocol string, a scramble flag and word, and an
 * optional hostname and remote id. The constructor and the builder setters reject null for the
 * four required strings, while hostname and remoteId may be null. ProtocolValueBuilder.build
 * checks the seven required properties and passes all nine values to ProtocolImpl.
 */
package app.pop.model;

abstract class AbstractProtocol extends Protocol {

  private final int id;
  private final String name;
  private final String cipher;
  private final int port;
  private final String protocol;
  private final boolean scrambleEnabled;
  private final String scrambleWord;
  private final String hostname;
  private final String remoteId;
  
  /**
   * The id and port are stored as given, with no range check; hostname and remoteId are the only
   * fields allowed to be null.
   */
  AbstractProtocol(int id, String name, String cipher, int port, String protocol, boolean scrambleEnabled,
      String scrambleWord, String hostname, String remoteId) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (cipher == null) {
      throw new NullPointerException("Null cipher");
    }
    this.cipher = cipher;
    this.port = port;
    if (protocol == null) {
      throw new NullPointerException("Null protocol");
    }
    this.protocol = protocol;
    this.scrambleEnabled = scrambleEnabled;
    if (scrambleWord == null) {
      throw new NullPointerException("Null scrambleWord");
    }
    this.scrambleWord = scrambleWord;
    this.hostname = hostname;
    this.remoteId = remoteId;
  }

  @Override
  public String getCipher() {
    return cipher;
  }

  @Override
  public String getHostname() {
    return hostname;
  }

  @Override
  public int getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Protocol) {
      // Compares through the other object's getters, so any Protocol subclass with matching values
      // is equal; the two nullable fields match only when both are null or both hold equal
      // strings.
      Protocol that = (Protocol) o;
      return id == that.getId()
          && name.equals(that.getName())
          && cipher.equals(that.getCipher())
          && port == that.getPort()
          && protocol.equals(that.getProtocol())
          && scrambleEnabled == that.isScrambleEnabled()
          && scrambleWord.equals(that.getScrambleWord())
          && (hostname == null ? that.getHostname() == null : hostname.equals(that.getHostname()))
          && (remoteId == null ? that.getRemoteId() == null : remoteId.equals(that.getRemoteId()));
    }
    return false;
  }

  @Override
  public int getPort() {
    return port;
  }

  @Override
  public String getProtocol() {
    return protocol;
  }

  @Override
  public String getRemoteId() {
    return remoteId;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in declaration order, XORing each hash in and multiplying by 1000003; the
    // boolean contributes 1231 or 1237, the values Boolean.hashCode uses.
    int h = (((((((id ^ 0xf4243) * 1000003 ^ name.hashCode()) * 1000003 ^ cipher.hashCode()) * 1000003 ^ port)
        * 1000003 ^ protocol.hashCode()) * 1000003 ^ (scrambleEnabled ? 1231 : 1237)) * 1000003
        ^ scrambleWord.hashCode()) * 1000003;
    // A null hostname or remoteId contributes 0, which matches the null handling in equals, so
    // equal objects keep equal hashes.
    h = (h ^ (hostname == null ? 0 : hostname.hashCode())) * 1000003;
    return h ^ (remoteId != null ? remoteId.hashCode() : 0);
  }

  @Override
  public String getScrambleWord() {
    return scrambleWord;
  }

  @Override
  public boolean isScrambleEnabled() {
    return scrambleEnabled;
  }

  @Override
  public String toString() {
    return "Protocol{id=" + id + ", name=" + name + ", cipher=" + cipher + ", port=" + port + ", protocol=" + protocol
        + ", scrambleEnabled=" + scrambleEnabled + ", scrambleWord=" + scrambleWord + ", hostname=" + hostname
        + ", remoteId=" + remoteId + "}";
  }
  
  static final class ProtocolValueBuilder extends ProtocolBuilder {
    /**
     * Boxed so that null means unset; build treats an unset id, port or scrambleEnabled as
     * missing, even though 0 and false are legal values.
     */
    private Integer id;
    private String name;
    private String cipher;
    private Integer port;
    private String protocol;
    private Boolean scrambleEnabled;
    private String scrambleWord;
    private String hostname;
    private String remoteId;

    @Override public ProtocolBuilder setId(int id) {
      this.id = id;
      return this;
    }

    @Override public ProtocolBuilder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override public ProtocolBuilder setCipher(String cipher) {
      if (cipher == null) {
        throw new NullPointerException("Null cipher");
      }
      this.cipher = cipher;
      return this;
    }

    @Override public ProtocolBuilder setPort(int port) {
      this.port = port;
      return this;
    }

    @Override public ProtocolBuilder setProtocol(String protocol) {
      if (protocol == null) {
        throw new NullPointerException("Null protocol");
      }
      this.protocol = protocol;
      return this;
    }

    @Override public ProtocolBuilder setScrambleEnabled(boolean enabled) {
      this.scrambleEnabled = enabled;
      return this;
    }

    /**
     * The parameter is named word but sets scrambleWord; a null throws here, so the missing check
     * in build only ever sees a word that was never set.
     */
    @Override public ProtocolBuilder setScrambleWord(String word) {
      if (word == null) {
        throw new NullPointerException("Null scrambleWord");
      }
      this.scrambleWord = word;
      return this;
    }

    /**
     * Has no null check, unlike the required string setters; passing null clears a hostname set
     * earlier.
     */
    @Override public ProtocolBuilder setHostname(String hostname) {
      this.hostname = hostname;
      return this;
    }

    /**
     * Like setHostname, accepts null, and build does not require a value.
     */
    @Override public ProtocolBuilder setRemoteId(String remoteId) {
      this.remoteId = remoteId;
      return this;
    }

    /**
     * Only the seven required properties are checked; each missing one is appended, so a builder
     * with just a name fails with "Missing required properties: id cipher port protocol
     * scrambleEnabled scrambleWord".
     */
    @Override public Protocol build() {
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (name == null) {
        missing += " name";
      }
      if (cipher == null) {
        missing += " cipher";
      }
      if (port == null) {
        missing += " port";
      }
      if (protocol == null) {
        missing += " protocol";
      }
      if (scrambleEnabled == null) {
        missing += " scrambleEnabled";
      }
      if (scrambleWord == null) {
        missing += " scrambleWord";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ProtocolImpl(id, name, cipher, port, protocol, scrambleEnabled, scrambleWord, hostname, remoteId);
    }
  }
}
