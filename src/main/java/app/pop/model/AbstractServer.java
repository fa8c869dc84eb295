/*
 * Immutable server record with a name, pop, IP address, maintenance flag, scheduled maintenance
 * value and an exists flag. The constructor rejects null strings, and equals and hashCode cover
 * all six fields. ServerValueBuilder requires every field before build hands them to ServerImpl.
 */
package app.pop.model;

abstract class AbstractServer extends Server {

  private final String name;
  private final String pop;
  private final String ipAddress;
  private final boolean maintenance;
  private final long scheduledMaintenance;
  private final boolean exists;
  
  /**
   * The three strings must be non-null and are checked in order; the long and both booleans are
   * stored without checks.
   */
  AbstractServer(String name, String pop, String ipAddress, boolean maintenance, long scheduledMaintenance,
      boolean exists) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (pop == null) {
      throw new NullPointerException("Null pop");
    }
    this.pop = pop;
    if (ipAddress == null) {
      throw new NullPointerException("Null ipAddress");
    }
    this.ipAddress = ipAddress;
    this.maintenance = maintenance;
    this.scheduledMaintenance = scheduledMaintenance;
    this.exists = exists;
  }

  @Override
  public String getIpAddress() {
    return ipAddress;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getPop() {
    return pop;
  }

  @Override
  public long getScheduledMaintenance() {
    return scheduledMaintenance;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Server) {
      // Compares through the other object's getters, so any Server subclass with the same six
      // values is equal.
      Server that = (Server) o;
      return name.equals(that.getName())
          && pop.equals(that.getPop())
          && ipAddress.equals(that.getIpAddress())
          && maintenance == that.isMaintenance()
          && scheduledMaintenance == that.getScheduledMaintenance()
          && exists == that.isExists();
    }
    return false;
  }

  @Override
  public boolean isExists() {
    return exists;
  }

  @Override
  public boolean isMaintenance() {
    return maintenance;
  }

  @Override
  public int hashCode() {
    // XORs each field's hash in and multiplies by 1000003; booleans contribute 1231 for true and
    // 1237 for false, as Boolean.hashCode does.
    int h = ((((name.hashCode() ^ 0xf4243) * 1000003 ^ pop.hashCode()) * 1000003 ^ ipAddress.hashCode()) * 1000003
        ^ (maintenance ? 1231 : 1237)) * 1000003;
    long scheduled = this.scheduledMaintenance;
    // The long is folded to an int by XORing its high and low 32 bits, as Long.hashCode does;
    // despite the negated test, the last term still yields 1231 when exists is true, the same
    // encoding used for maintenance.
    return (h ^ (int) (scheduled ^ scheduled >>> 32)) * 1000003 ^ (!exists ? 1237 : 1231);
  }

  @Override
  public String toString() {
    return "Server{name=" + name + ", pop=" + pop + ", ipAddress=" + ipAddress + ", maintenance=" + maintenance
        + ", scheduledMaintenance=" + scheduledMaintenance + ", exists=" + exists + "}";
  }

  static final class ServerValueBuilder extends ServerBuilder {
    private String name;
    private String pop;
    private String ipAddress;
    private Boolean maintenance;
    /**
     * The boxed wrappers let build tell an unset value apart from false or 0.
     */
    private Long scheduledMaintenance;
    private Boolean exists;

    @Override public ServerBuilder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override public ServerBuilder setPop(String pop) {
      if (pop == null) {
        throw new NullPointerException("Null pop");
      }
      this.pop = pop;
      return this;
    }

    @Override public ServerBuilder setIpAddress(String ipAddress) {
      if (ipAddress == null) {
        throw new NullPointerException("Null ipAddress");
      }
      this.ipAddress = ipAddress;
      return this;
    }

    @Override public ServerBuilder setMaintenance(boolean maintenance) {
      this.maintenance = maintenance;
      return this;
    }

    /**
     * The value is not checked; any long, including 0 or a negative number, counts as set.
     */
    @Override public ServerBuilder setScheduledMaintenance(long scheduledMaintenance) {
      this.scheduledMaintenance = scheduledMaintenance;
      return this;
    }

    @Override public ServerBuilder setExists(boolean exists) {
      this.exists = exists;
      return this;
    }

    /**
     * Every field is required, and each unset one is appended in field order; a builder with only
     * name and pop set fails with "Missing required properties: ipAddress maintenance
     * scheduledMaintenance exists".
     */
    @Override public Server build() {
      String missing = "";
      if (name == null) {
        missing += " name";
      }
      if (pop == null) {
        missing += " pop";
      }
      if (ipAddress == null) {
        missing += " ipAddress";
      }
      if (maintenance == null) {
        missing += " maintenance";
      }
      if (scheduledMaintenance == null) {
        missing += " scheduledMaintenance";
      }
      if (exists == null) {
        missing += " exists";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ServerImpl(name, pop, ipAddress, maintenance, scheduledMaintenance, exists);
    }
  }

}
