/*
 * Immutable pair of a PopJoin and a distance in kilometres, with value equality over both fields;
 * PopSelector sorts these by distance and then unwraps the PopJoin.
 */
package app.pop.select;

import app.server.model.PopJoin;

import kotlin.jvm.internal.Intrinsics;

/**
 * Links a PopJoin with its distance in kilometers.
 */
public final class PopJoinDistance {

  public PopJoinDistance(PopJoin popJoin, double distance) {
    Intrinsics.checkNotNullParameter(popJoin, "popJoin");
    
    this.popJoin = popJoin;
    this.distance = distance;
  }

  public final PopJoin getPopJoin() {
    return popJoin;
  }

  private final PopJoin popJoin;

  /**
   * Distance in kilometers.
   */
  public final double getDistance() {
    return distance;
  }

  private final double distance;

  public String toString() {
    return "PopJoinDistance(popJoin=" + this.popJoin + ", distance=" + this.distance + ")";
  }

  public int hashCode() {
    PopJoin popJoin = this.popJoin;
    int result = (popJoin != null ? popJoin.hashCode() : 0) * 31;
    // Boxing the distance gives Double.hashCode, so the result is popJoin.hashCode() * 31 plus the
    // folded bits of the distance.
    Double distance = this.distance;
    return result + distance.hashCode();
  }

  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof PopJoinDistance) {
        PopJoinDistance other = (PopJoinDistance)o;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // Double.hashCode, so equal objects hash alike.
        if (Intrinsics.areEqual(this.popJoin, other.popJoin) && Double.compare(this.distance, other.distance) == 0) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
