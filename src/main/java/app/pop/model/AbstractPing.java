/*
 * Immutable name-and-ping value whose equality covers both fields; PingValueBuilder collects the
 * two values, throws IllegalStateException for any unset one, and passes them to PingImpl, which
 * adds parceling.
 */
package app.pop.model;

abstract class AbstractPing extends Ping {

  private final String name;
  private final int ping;
  
  /**
   * Rejecting a null name here lets getName, equals and hashCode use it without null checks.
   */
  AbstractPing(String name, int ping) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.ping = ping;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public int getPing() {
    return ping;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Ping) {
      Ping that = (Ping) o;
      // Compares through the other object's getters, so any Ping subclass with the same name and
      // ping counts as equal.
      return name.equals(that.getName()) && ping == that.getPing();
    }
    return false;
  }

  @Override
  public int hashCode() {
    return (name.hashCode() ^ 0xf4243) * 1000003 ^ ping;
  }

  @Override
  public String toString() {
    return "Ping{name=" + name + ", ping=" + ping + "}";
  }

  static final class PingValueBuilder extends PingBuilder {
    private String name;
    /**
     * Boxed so that null means never set; with nothing set, build fails with "Missing required
     * properties: name ping".
     */
    private Integer ping;

    @Override public PingBuilder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override public PingBuilder setPing(int ping) {
      this.ping = ping;
      return this;
    }

    @Override public Ping build() {
      String missing = "";
      if (name == null) {
        missing += " name";
      }
      if (ping == null) {
        missing += " ping";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new PingImpl(name, ping);
    }
  }
}
