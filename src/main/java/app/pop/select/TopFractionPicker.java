package app.pop.select;

import java.util.List;
import java.util.Random;

import app.server.model.ServerJoin;

import rx.functions.Func1;

/**
 * Randomly picks a server from the top fraction of a sorted list of servers. Assumes that 
 * sorting was performed prior to usage.
 */
public final class TopFractionPicker implements Func1<List<ServerJoin>, ServerJoin> {
  
  private final float topFraction;
  private Random random;

  public TopFractionPicker(float topFraction) {
    this.random = new Random();
    this.topFraction = topFraction;
  }

  @Override public ServerJoin call(List<ServerJoin> serverJoins) {
    // The count is rounded up, so any non-empty list yields at least one candidate. For example,
    // 10 servers × 0.15 = 1.5, which gives 2 candidates (indices 0 and 1).
    int max = (int)Math.ceil(serverJoins.size() * topFraction);
    
    if(max == 0) {
      // This only happens for an empty list or a non-positive fraction.
      throw new IllegalArgumentException("Server list is empty");
    }
    return serverJoins.get(random.nextInt(max));
  }
}
