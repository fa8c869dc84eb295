/*
 * Public Parcelable type for a point of presence with location fields and coordinates. Callers
 * create instances through builder(), whose string setters throw on null and whose build fails
 * with IllegalStateException until all six setters have been called.
 */
package app.pop.model;

import android.os.Parcelable;

public abstract class Pop implements Parcelable {

  public static Pop.PopBuilder builder() {
    return new AbstractPop.PopValueBuilder();
  }

  public abstract String getName();
  public abstract String getCity();
  public abstract String getCountry();
  public abstract String getCountryCode();
  public abstract double getLatitude();
  public abstract double getLongitude();

  public static abstract class PopBuilder {
    public abstract Pop.PopBuilder setName(String value);
    public abstract Pop.PopBuilder setCity(String value);
    public abstract Pop.PopBuilder setCountry(String value);
    public abstract Pop.PopBuilder setCountryCode(String value);
    public abstract Pop.PopBuilder setLatitude(double value);
    public abstract Pop.PopBuilder setLongitude(double value);

    public abstract Pop build();
  }
}
