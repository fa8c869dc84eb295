package app.pop.select;

import javax.inject.Inject;

import app.geo.GeoInfo;
import app.pop.model.Pop;
import app.server.model.PopJoin;

import n.y.d.k_2;

import s.o.e;

/**
 * Maps a PopJoin to a pair of a PopJoin and the distance in Km to the user.
 */

public final class PopDistanceMapper implements e<PopJoin, PopJoinDistance> {

  private final GeoInfo geoSettings;

  @Inject
  public PopDistanceMapper(GeoInfo geoSettings) {
    k_2.e(geoSettings, "geoSettings");

    this.geoSettings = geoSettings;
  }

  /**
   * Distances are measured from the location GeoInfo reports at each call, not from one captured
   * when the mapper was created.
   */
  @Override
  public PopJoinDistance d(PopJoin popJoin) {
    k_2.e(popJoin, "popJoin");

    double userLatitude = geoSettings.getLatitude();
    double userLongitude = geoSettings.getLongitude();
    Pop pop = popJoin.pop();
    // A null pop fails here, before any distance is computed.
    k_2.d(pop, "popJoin.pop");
    double popLatitude = pop.getLatitude();
    Pop samePop = popJoin.pop();
    k_2.d(samePop, "popJoin.pop");
    double distance = Haversine.distanceKm(userLatitude, 
      userLongitude, popLatitude, samePop.getLongitude());
    return new PopJoinDistance(popJoin, distance);
  }
}
