/*
 * Rx mapping function that pairs a PopJoin with the great-circle distance in kilometres between
 * the user location from GeoInfo and the pop's coordinates.
 */
package app.pop.select;

import javax.inject.Inject;

import app.api.GeoInfo;
import app.pop.model.Pop;
import app.server.model.PopJoin;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

/**
 * Maps a PopJoin to a pair of a PopJoin and the distance in Km to the user.
 */

public final class PopDistanceMapper implements Func1<PopJoin, PopJoinDistance> {

  private final GeoInfo geoInfo;

  @Inject
  public PopDistanceMapper(GeoInfo geoInfo) {
    Intrinsics.checkNotNullParameter(geoInfo, "geoInfo");

    this.geoInfo = geoInfo;
  }

  @Override
  public PopJoinDistance call(PopJoin popJoin) {
    // Throws a NullPointerException right away for a null PopJoin, and likewise for a null pop
    // below, before any distance work is done.
    Intrinsics.checkNotNullParameter(popJoin, "popJoin");

    // The user location is read from GeoInfo on every call rather than cached in the constructor,
    // so each mapped item uses whatever GeoInfo returns at that moment.
    double userLatitude = geoInfo.getLatitude();
    double userLongitude = geoInfo.getLongitude();
    Pop pop = popJoin.pop();
    Intrinsics.checkNotNullExpressionValue(pop, "popJoin.pop");
    double popLatitude = pop.getLatitude();
    Pop samePop = popJoin.pop();
    Intrinsics.checkNotNullExpressionValue(samePop, "popJoin.pop");
    // Passes the user point first and the pop second; the haversine result is symmetric, so
    // swapping the two points gives the same kilometres.
    double distance = Haversine.distanceKm(userLatitude, 
      userLongitude, popLatitude, samePop.getLongitude());
    return new PopJoinDistance(popJoin, distance);
  }
}
