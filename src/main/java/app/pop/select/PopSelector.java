package app.pop.select;

import java.util.List;

import javax.inject.Inject;

import app.pop.model.Pop;
import app.search.query.PopJoinQuery;
import app.search.query.ServerJoinQuery;
import app.server.model.PopJoin;
import app.server.model.ServerJoin;
import app.vpn.update.ServerFreshnessFilter;
import app.vpn.update.ServerJoinComparator;
import app.vpn.update.ServerLoadFilter;

import rx.Observable;

/**
 * Retrieves a set of servers to choose from based on available PopJoins,
 * optionally restricted to a protocol.
 */
public class PopSelector {

  private final ServerJoinQuery serverRepo;
  private final PopJoinQuery popRepo;
  private final PopDistanceMapper distanceMapper;

  @Inject
  public PopSelector(
      ServerJoinQuery serverRepo,
      PopJoinQuery popRepo, 
      PopDistanceMapper distanceMapper) {

    this.serverRepo = serverRepo;
    this.popRepo = popRepo;
    this.distanceMapper = distanceMapper;
  }

  /**
   * Filters and sorts the servers, then randomly picks one from the top 15%.
   */
  private Observable<ServerJoin> pickServers(List<ServerJoin> data) {
    
      // The load limit 85 and the fraction 0.15 are fixed here. An empty list is dropped before
      // picking, so TopFractionPicker never sees zero servers.
      return Observable.from(data)
        .filter(new ServerFreshnessFilter())
        .filter(new ServerLoadFilter(85))
        .sorted(new ServerJoinComparator())
        .toList()
        .filter(serverJoins -> !serverJoins.isEmpty())
        .map(new TopFractionPicker(0.15f));
  }

  /**
   * Creates a stream of PopJoins sorted by distance to the user. Nulls are filtered out.
   */
  private Observable<PopJoin> sortedPopJoins() {
    
    // Sorting needs every distance, so all PopJoins are fetched and mapped before the first one is
    // emitted.
    return popRepo.fetchAll()
      .filter(popJoin -> popJoin != null)
      .map(distanceMapper)
      .sorted((o1, o2) -> Double.compare(o1.getDistance(), o2.getDistance()))
      .concatMap(popJoin -> Observable.just(popJoin.getPopJoin()));
  }


  /**
   * Creates a stream of PopJoins sorted by distance to the user for a given pop.
   * Nulls are filtered out.
   */
  private Observable<PopJoin> sortedPopJoinsFor(String pop, String selectedPop) {
    // The tag-only PopJoins are appended after the ranged ones. Duplicates are not removed, and
    // the whole combined set is re-sorted by distance.
    return popJoinsFor(pop, selectedPop)
      .filter(popJoin -> popJoin != null)
      .switchIfEmpty(popRepo.fetchByCountry(pop))
      .map(distanceMapper)
      .sorted((o1, o2) -> Double.compare(o1.getDistance(), o2.getDistance()))
      .concatMap(popJoin -> Observable.just(popJoin.getPopJoin()));
  }

  /**
   * Fetches a stream of servers that match with the given PopJoin.
   */
  private Observable<ServerJoin> serversForPopJoin(PopJoin pop) {
    Pop location = pop.pop();
    return serverRepo.fetchByPopLocation(location.getCountryCode(), location.getCity());
  }

  /**
   * Fetches a stream of servers that match with the given PopJoin and protocol.
   */
  private Observable<ServerJoin> serversForPopJoinAndProtocol(PopJoin pop, String protocol) {
    Pop location = pop.pop();
    return serverRepo.fetchByPopAndProtocol(location.getCountryCode(), location.getCity(), protocol);
  }

  /**
   * Gets a server from any pop, preferring closer pops. Prevents partial lists
   * from being passed on. 
   */
  public Observable<ServerJoin> getServers() {
    // Only the three nearest pops are tried, in order. take(1) keeps the first pop that yields a
    // pick, so a farther pop is used only when the nearer ones give nothing.
    return sortedPopJoins()
      .window(3)
      .concatMap(popJoin -> popJoin
        .flatMap(pop -> serversForPopJoin(pop))
        .toList()
        .flatMap(serverJoins -> pickServers(serverJoins))
      )
      .take(1)
      .switchIfEmpty(Observable.error(new NoServersException()));
  }

  /**
   * Gets a server from any pop with a given protocol, preferring closer pops. 
   * Prevents partial lists from being passed on. 
   */
  public Observable<ServerJoin> getServersForProtocol(String protocol) {
    return sortedPopJoins()
      .window(3)
      .concatMap(popJoin -> popJoin
        .flatMap(pop -> serversForPopJoinAndProtocol(pop, protocol))
        .toList()
        .flatMap(serverJoins -> pickServers(serverJoins))
      )
      .take(1)
      .switchIfEmpty(Observable.error(new NoServersException()));
  }

  /**
   * Gets a server from a given pop, optionally with a given protocol,
   * preferring pops closer to the current user location. 
   * If no suitable server is found there, the PopJoins matching only
   * the first argument are tried; if that fails as well,
   * a NoServersException is emitted.
   */
  public Observable<ServerJoin> getServersForLocation(String pop, String selectedPop, String protocol) {
    // When selectedPop is set, the first pass uses the ranged PopJoins (plus the tag-only ones).
    // The fallback pass uses the tag-only PopJoins in repository order, not sorted by distance.
    return sortedPopJoinsFor(pop, selectedPop)
      .window(3)
      .concatMap(popJoin -> popJoin
        .flatMap(p -> {
          if(protocol != null) {
            return serversForPopJoinAndProtocol(p, protocol);
          } else {
            return serversForPopJoin(p);
          }
        })
        .toList()
        .flatMap(serverJoins -> pickServers(serverJoins))
      )
      .take(1)
      .switchIfEmpty(popJoinsFor(pop, null)
        .window(3)
        .concatMap(popJoin -> popJoin
          .flatMap(p -> {
            if(protocol != null) {
              return serversForPopJoinAndProtocol(p, protocol);
            } else {
              return serversForPopJoin(p);
            }
          })
          .toList()
          .flatMap(serverJoins -> pickServers(serverJoins))
        )
        .take(1)
        .switchIfEmpty(Observable.error(new NoServersException())));
  }

  /**
   * Gets a server from a given pop. 
   * Otherwise a NoServersException will be emitted.
   */ 
  public Observable<ServerJoin> getServersForPop(Pop pop) {
    // The city is passed as the selectedPop argument, so an empty city falls back to a lookup by
    // country code only.
    return getServersForLocation(pop.getCountryCode(), pop.getCity(), null);
  }

  /**
   * Gets a server with the given protocol from a given pop. 
   * If servers with the protocol aren't found then a NoServersException 
   * will be emitted.
   */ 
  public Observable<ServerJoin> getServersForPopAndProtocol(Pop pop, String protocol) {
    return getServersForLocation(pop.getCountryCode(), pop.getCity(), protocol);
  }

  /**
   * A null or empty selectedPop means the PopJoins are looked up by tag alone.
   */
  public Observable<PopJoin> popJoinsFor(String pop, String selectedPop) {
    if(selectedPop == null || selectedPop.length() == 0) {
      return popRepo.fetchByCountry(pop);
    } else {
      return popRepo.fetchByCountryCodeAndCity(pop, selectedPop);
    }
  }
}
