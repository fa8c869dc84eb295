package app.pop.select;

/**
 * Calculates the great-circle distance between two points.
 */
public final class Haversine {

  /**
   * Arguments are in degrees. The result is always between 0 and about 20015 km, which is half the
   * circumference for the given radius.
   */
  public static final double distanceKm(
      double fromLatitude,
      double fromLongitude,
      double toLatitude,
      double toLongitude) {

    double r = 6371; // In kilometers
    double dLat = Math.toRadians(toLatitude - fromLatitude);
    double dLon = Math.toRadians(toLongitude - fromLongitude);
    fromLatitude = Math.toRadians(fromLatitude);
    toLatitude = Math.toRadians(toLatitude);

    // The haversine term a lies in [0, 1], so asin(sqrt(a)) stays defined. Two identical points
    // give a = 0 and a distance of 0.
    double a = Math.pow(Math.sin(dLat / 2),2) + Math.pow(Math.sin(dLon / 2),2) * Math.cos(fromLatitude) * Math.cos(toLatitude);
    double c = 2 * Math.asin(Math.sqrt(a)); // Great circle distance in radians
    return r * c;
  }

}
