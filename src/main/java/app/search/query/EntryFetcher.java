package app.search.query;

import java.util.List;

import javax.inject.Inject;

import app.database.DatabaseProvider;
import app.cache.dao.LoginRequestFactory;
import app.server.order.SortClause;
import app.server.model.PopJoin;
import app.vpn.update.QueryComparison;

import s.e;

/**
 * Runs repository lookups for PopJoin rows, each one deferred until the database from the provider
 * is reached through its r call.
 */
public class EntryFetcher {
    private final DatabaseProvider client;
    private final LoginRequestFactory repository;

    @Inject
    public EntryFetcher(DatabaseProvider client, LoginRequestFactory repository) {
        this.client = client;
        this.repository = repository;
    }

    public e<PopJoin> fetchAll() {
        return client.getDatabase().r(repository::getAllPopJoins);
    }

    public e<PopJoin> fetchByKinds(SortClause... sortClauses) {
        return client.getDatabase().r(database ->
                repository.getAllPopJoinsOrdered(database, sortClauses)
        );
    }

    public e<PopJoin> fetchByName(String name) {
        return client.getDatabase().r(database ->
                repository.getPopJoinsByName(database, name)
        );
    }

    public e<PopJoin> fetchByTag(String country) {
        return client.getDatabase().r(database ->
                repository.getPopJoinsByCountry(database, country)
        );
    }

    public e<PopJoin> fetchByRange(String countryCode, String city) {
        return client.getDatabase().r(database ->
                repository.getPopJoinsByCountryCodeAndCity(database, countryCode, city));
    }

    /**
     * The name is lower-cased once, so the search and every comparison see the same query; a null
     * name throws here, before anything is deferred.
     */
    public e<List<PopJoin>> fetchSortedByName(String name) {
        String lowerCased = name.toLowerCase();
        return client.getDatabase().r(database ->
                repository.searchPopJoinsByCountry(database, lowerCased)
        ).h0((o, o2) -> QueryComparison.compareByQuery(
                o.pop().getCountry().toLowerCase(),
                o2.pop().getCountry().toLowerCase(),
                lowerCased));
    }
}
