/*
 * Immutable point-of-presence record holding a name, city, country, country code and coordinates.
 * The constructor rejects null strings, and equals and hashCode cover all six fields.
 * PopValueBuilder gathers the values, reports every unset one in a single IllegalStateException,
 * and passes them to PopImpl, which adds parceling.
 */
package app.pop.model;

abstract class AbstractPop extends Pop {

  private final String name;
  private final String city;
  private final String country;
  private final String countryCode;
  private final double latitude;
  private final double longitude;
  
  /**
   * Checks and assigns in declaration order, so the first null string throws a
   * NullPointerException naming that field; the coordinates are stored without range checks.
   */
  AbstractPop(String name, String city, String country, String countryCode, double latitude, double longitude) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (city == null) {
      throw new NullPointerException("Null city");
    }
    this.city = city;
    if (country == null) {
      throw new NullPointerException("Null country");
    }
    this.country = country;
    if (countryCode == null) {
      throw new NullPointerException("Null countryCode");
    }
    this.countryCode = countryCode;
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public String getCity() {
    return city;
  }

  @Override
  public String getCountry() {
    return country;
  }

  @Override
  public String getCountryCode() {
    return countryCode;
  }

  @Override
  public double getLatitude() {
    return latitude;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Pop) {
      // Works through the other object's getters, so an instance of another Pop subclass with
      // equal fields compares equal.
      Pop that = (Pop) o;
      // Coordinates are compared by bit pattern, as Double.equals does: NaN equals NaN, while 0.0
      // and -0.0 differ, which keeps equals consistent with hashCode.
      return name.equals(that.getName())
          && city.equals(that.getCity())
          && country.equals(that.getCountry())
          && countryCode.equals(that.getCountryCode())
          && Double.doubleToLongBits(latitude) == Double.doubleToLongBits(that.getLatitude())
          && Double.doubleToLongBits(longitude) == Double.doubleToLongBits(that.getLongitude());
    }
    return false;
  }

  @Override
  public double getLongitude() {
    return longitude;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public int hashCode() {
    // Each step XORs in one field's hash and multiplies by 1000003; each double is folded to an
    // int by XORing the high and low halves of its bits, the same value Double.hashCode gives.
    return (((((name.hashCode() ^ 0xf4243) * 1000003 ^ city.hashCode()) * 1000003 ^ country.hashCode()) * 1000003
        ^ countryCode.hashCode()) * 1000003
        ^ (int) (Double.doubleToLongBits(latitude) >>> 32 ^ Double.doubleToLongBits(latitude))) * 1000003
        ^ (int) (Double.doubleToLongBits(longitude) >>> 32 ^ Double.doubleToLongBits(longitude));
  }

  @Override
  public String toString() {
    return "Pop{name=" + name + ", city=" + city + ", country=" + country + ", countryCode=" + countryCode
        + ", latitude=" + latitude + ", longitude=" + longitude + "}";
  }

  static final class PopValueBuilder extends PopBuilder {
    private String name;
    private String city;
    private String country;
    private String countryCode;
    /**
     * Boxed so that null marks a coordinate that was never set; setLatitude(0.0) still counts as
     * set.
     */
    private Double latitude;
    private Double longitude;

    @Override public PopBuilder setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override public PopBuilder setCity(String city) {
      if (city == null) {
        throw new NullPointerException("Null city");
      }
      this.city = city;
      return this;
    }

    @Override public PopBuilder setCountry(String country) {
      if (country == null) {
        throw new NullPointerException("Null country");
      }
      this.country = country;
      return this;
    }

    @Override public PopBuilder setCountryCode(String countryCode) {
      if (countryCode == null) {
        throw new NullPointerException("Null countryCode");
      }
      this.countryCode = countryCode;
      return this;
    }

    @Override public PopBuilder setLatitude(double latitude) {
      this.latitude = latitude;
      return this;
    }

    @Override public PopBuilder setLongitude(double longitude) {
      this.longitude = longitude;
      return this;
    }

    /**
     * Checks all six fields and appends each missing name in field order, so a builder with only a
     * name set fails with "Missing required properties: city country countryCode latitude
     * longitude".
     */
    @Override public Pop build() {
      String missing = "";
      if (name == null) {
        missing += " name";
      }
      if (city == null) {
        missing += " city";
      }
      if (country == null) {
        missing += " country";
      }
      if (countryCode == null) {
        missing += " countryCode";
      }
      if (latitude == null) {
        missing += " latitude";
      }
      if (longitude == null) {
        missing += " longitude";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new PopImpl(name, city, country, countryCode, latitude, longitude);
    }
  }
}
