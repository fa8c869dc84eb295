package app.pop.select;

import java.util.List;

import javax.inject.Inject;

import app.pop.model.Pop;
import app.search.query.EntryFetcher;
import app.search.query.FilterQuery;
import app.server.model.PopJoin;
import app.server.model.ServerJoin;
import app.vpn.update.ServerFreshnessFilter;
import app.vpn.update.ServerJoinComparator;
import app.vpn.update.ServerLoadFilter;

import s.e;

/**
 * Retrieves a set of servers to choose from based on available PopJoins,
 * optionally restricted to a protocol.
 */
public class PopSelector {

  private final FilterQuery serverRepo;
  private final EntryFetcher popRepo;
  private final PopDistanceMapper distanceMapper;

  @Inject
  public PopSelector(
      FilterQuery serverRepo,
      EntryFetcher popRepo, 
      PopDistanceMapper distanceMapper) {

    this.serverRepo = serverRepo;
    this.popRepo = popRepo;
    this.distanceMapper = distanceMapper;
  }

  /**
   * Filters and sorts the servers, then randomly picks one from the top 15%.
   */
  private e<ServerJoin> pickServers(List<ServerJoin> data) {
    
      // The load limit 85 and the fraction 0.15 are fixed here. An empty list is dropped before
      // picking, so TopFractionPicker never sees zero servers.
      return e.u(data)
        .p(new ServerFreshnessFilter())
        .p(new ServerLoadFilter(85))
        .P(new ServerJoinComparator())
        .f0()
        .p(serverJoins -> !serverJoins.isEmpty())
        .A(new TopFractionPicker(0.15f));
  }

  /**
   * Creates a stream of PopJoins sorted by distance to the user. Nulls are filtered out.
   */
  private e<PopJoin> sortedPopJoins() {
    
    // Sorting needs every distance, so all PopJoins are fetched and mapped before the first one is
    // emitted.
    return popRepo.fetchAll()
      .p(popJoin -> popJoin != null)
      .A(distanceMapper)
      .P((o1, o2) -> Double.compare(o1.getDistance(), o2.getDistance()))
      .d(popJoin -> e.x(popJoin.getPopJoin()));
  }


  /**
   * Creates a stream of PopJoins sorted by distance to the user for a given pop.
   * Nulls are filtered out.
   */
  private e<PopJoin> sortedPopJoinsFor(String pop, String selectedPop) {
    // The tag-only PopJoins are appended after the ranged ones. Duplicates are not removed, and
    // the whole combined set is re-sorted by distance.
    return popJoinsFor(pop, selectedPop)
      .p(popJoin -> popJoin != null)
      .W(popRepo.fetchByTag(pop))
      .A(distanceMapper)
      .P((o1, o2) -> Double.compare(o1.getDistance(), o2.getDistance()))
      .d(popJoin -> e.x(popJoin.getPopJoin()));
  }

  /**
   * Fetches a stream of servers that match with the given PopJoin.
   */
  private e<ServerJoin> serversForPopJoin(PopJoin pop) {
    Pop location = pop.pop();
    return serverRepo.fetchMatching(location.getCountryCode(), location.getCity());
  }

  /**
   * Fetches a stream of servers that match with the given PopJoin and protocol.
   */
  private e<ServerJoin> serversForPopJoinAndProtocol(PopJoin pop, String protocol) {
    Pop location = pop.pop();
    return serverRepo.fetchMatchingNormalized(location.getCountryCode(), location.getCity(), protocol);
  }

  /**
   * Gets a server from any pop, preferring closer pops. Prevents partial lists
   * from being passed on. 
   */
  public e<ServerJoin> getServers() {
    // Only the three nearest pops are tried, in order. Z(1) keeps the first pop that yields a
    // pick, so a farther pop is used only when the nearer ones give nothing.
    return sortedPopJoins()
      .k0(3)
      .d(popJoin -> popJoin
        .r(pop -> serversForPopJoin(pop))
        .f0()
        .r(serverJoins -> pickServers(serverJoins))
      )
      .Z(1);
  }

  /**
   * Gets a server from any pop with a given protocol, preferring closer pops. 
   * Prevents partial lists from being passed on. 
   */
  public e<ServerJoin> getServersForProtocol(String protocol) {
    return sortedPopJoins()
      .k0(3)
      .d(popJoin -> popJoin
        .r(pop -> serversForPopJoinAndProtocol(pop, protocol))
        .f0()
        .r(serverJoins -> pickServers(serverJoins))
      )
      .Z(1);
  }

  /**
   * Gets a server from a given pop, optionally with a given protocol,
   * preferring pops closer to the current user location. 
   * If no suitable server is found there, the PopJoins matching only
   * the first argument are tried; if that fails as well,
   * a NoServersException is emitted.
   */
  public e<ServerJoin> getServersForLocation(String pop, String selectedPop, String protocol) {
    // When selectedPop is set, the first pass uses the ranged PopJoins (plus the tag-only ones).
    // The fallback pass uses the tag-only PopJoins in repository order, not sorted by distance.
    return sortedPopJoinsFor(pop, selectedPop)
      .k0(3)
      .d(popJoin -> popJoin
        .r(p -> {
          if(protocol != null) {
            return serversForPopJoinAndProtocol(p, protocol);
          } else {
            return serversForPopJoin(p);
          }
        })
        .f0()
        .r(serverJoins -> pickServers(serverJoins))
      )
      .Z(1)
      .W(popJoinsFor(pop, null)
        .k0(3)
        .d(popJoin -> popJoin
          .r(p -> {
            if(protocol != null) {
              return serversForPopJoinAndProtocol(p, protocol);
            } else {
              return serversForPopJoin(p);
            }
          })
          .f0()
          .r(serverJoins -> pickServers(serverJoins))
        )
        .Z(1)
        .W(e.o(new NoServersException())));
  }

  /**
   * Gets a server from a given pop. 
   * Otherwise a NoServersException will be emitted.
   */ 
  public e<ServerJoin> getServersForPop(Pop pop) {
    // The city is passed as the selectedPop argument, so an empty city falls back to a lookup by
    // country code only.
    return getServersForLocation(pop.getCountryCode(), pop.getCity(), null);
  }

  /**
   * Gets a server with the given protocol from a given pop. 
   * If servers with the protocol aren't found then a NoServersException 
   * will be emitted.
   */ 
  public e<ServerJoin> getServersForPopAndProtocol(Pop pop, String protocol) {
    return getServersForLocation(pop.getCountryCode(), pop.getCity(), protocol);
  }

  /**
   * A null or empty selectedPop means the PopJoins are looked up by tag alone.
   */
  public e<PopJoin> popJoinsFor(String pop, String selectedPop) {
    if(selectedPop == null || selectedPop.length() == 0) {
      return popRepo.fetchByTag(pop);
    } else {
      return popRepo.fetchByRange(pop, selectedPop);
    }
  }
}
