/*
 * Reads PopJoin rows through the DAO. Each method builds on the database that the provider emits,
 * so a lookup starts only once that database arrives. The last method also collects all matches
 * into one list, sorted against the query.
 */
package app.search.query;

import java.util.List;

import javax.inject.Inject;

import app.database.DatabaseProvider;
import app.cache.dao.PopJoinDao;
import app.server.order.SortClause;
import app.server.model.PopJoin;
import app.vpn.update.QueryComparison;

import rx.Observable;

/**
 * Runs repository lookups for PopJoin rows, each one deferred until the database from the provider
 * is reached through flatMap.
 */
public class PopJoinQuery {
    private final DatabaseProvider client;
    private final PopJoinDao repository;

    @Inject
    public PopJoinQuery(DatabaseProvider client, PopJoinDao repository) {
        this.client = client;
        this.repository = repository;
    }

    public Observable<PopJoin> fetchAll() {
        // The method reference passes the emitted database as the DAO's only argument.
        return client.getDatabase().flatMap(repository::getAllPopJoins);
    }

    public Observable<PopJoin> fetchAllOrdered(SortClause... sortClauses) {
        return client.getDatabase().flatMap(database ->
                repository.getAllPopJoinsOrdered(database, sortClauses)
        );
    }

    public Observable<PopJoin> fetchByName(String name) {
        return client.getDatabase().flatMap(database ->
                repository.getPopJoinsByName(database, name)
        );
    }

    public Observable<PopJoin> fetchByCountry(String country) {
        return client.getDatabase().flatMap(database ->
                repository.getPopJoinsByCountry(database, country)
        );
    }

    public Observable<PopJoin> fetchByCountryCodeAndCity(String countryCode, String city) {
        return client.getDatabase().flatMap(database ->
                repository.getPopJoinsByCountryCodeAndCity(database, countryCode, city));
    }

    /**
     * Passes the lower-cased name to the country search. toSortedList then waits for the stream to
     * complete and emits a single list, ordered by compareByQuery on lower-cased countries.
     */
    public Observable<List<PopJoin>> fetchSortedByName(String name) {
        // Done eagerly, so a null name throws here before any subscription; the one lowered value
        // feeds both the lookup and the comparator.
        String lowerCased = name.toLowerCase();
        return client.getDatabase().flatMap(database ->
                repository.searchPopJoinsByCountry(database, lowerCased)
        ).toSortedList((o, o2) -> QueryComparison.compareByQuery(
                o.pop().getCountry().toLowerCase(),
                o2.pop().getCountry().toLowerCase(),
                lowerCased));
    }
}
