package app.cache.dao;

import android.database.Cursor;

import javax.inject.Inject;

import app.server.cursor.PopPingCursor;
import app.server.model.PopJoin;
import app.server.order.SortClause;
import app.server.order.SqlOrder;
import app.pop.model.Pop;
import app.database.SqlDatabase;
import app.log.Log.Logger;

import rx.Observable;

/**
 * A queryable DAO to search for PoPs joined with their pings
 */
public class PopJoinDao extends SortableDao<PopJoin> {

  /**
   * All writes go to this DAO, and only the pop part of each join is stored.
   */
  private PopDao popDao;

  @Inject
  public PopJoinDao(final PopDao popDao) {
    this.popDao = popDao;
  }

  @Override
  protected Observable<PopJoin> mapCursor(final Cursor cursor) {
    // Deferred, so the cursor is wrapped only when subscribed.
    return Observable.defer(() -> new PopPingCursor(cursor).asObservable());
  }

  @Override
  protected void insertItems(final SqlDatabase db, final PopJoin[] items) {
    writePopJoins(db, items);
    throw null;
  }

  protected void writePopJoins(final SqlDatabase db, final PopJoin[] items) {
    throw new IllegalStateException("Unsupported operation.");
  }

  /**
   * Ignores insertItems and replaces the whole pop table with the pops taken from the joins.
   */
  @Override
  public void storeItems(final SqlDatabase db, final PopJoin... items) {
    // Keeps the order of the joins. Pings and server counts are not stored.
    final Pop[] pops = new Pop[items.length];
    for (int i = 0; i < items.length; i++) {
      pops[i] = items[i].pop();
    }
    // The whole pop table is replaced inside popDao's transaction. Only popDao's onItemsStored
    // runs on this path, not the one in this class.
    popDao.storeItems(db, pops);
  }

  /**
   * Stores only the pop part of the item.
   */
  @Override
  protected long insertItem(final SqlDatabase db, final PopJoin item) {
    // Upserts through the pop DAO, so the row id returned is that of the pop row.
    return popDao.insertItem(db, item.pop());
  }

  @Override
  protected void onItemsStored(final SqlDatabase db, final PopJoin[] items) {
    Logger.log("Stored Pop Joins: %s", items.length);
  }

  @Override
  protected void onItemStored(final SqlDatabase db, final PopJoin item) {
    final Pop pop = item.pop();
    // Logs the city of the joined pop.
    Logger.log("Updated Pop: %s", pop.getCity());
  }

  /**
   * Retrieves all pops which are joined with its pings
   * @param database where the information should be retrieved from
   * @return the joined data
   */
  public Observable<PopJoin> getAllPopJoins(final SqlDatabase database) {
    // Sorted by country first, then by city within each country.
    return getAllPopJoinsOrdered(database, SqlOrder.ascending("pop_table_country"),
        SqlOrder.ascending("pop_table_city"));
  }

  /**
   * Retrieves all pops which are joined with its pings
   * @param database where the information should be retrieved from
   * @return the joined data
   */
  public Observable<PopJoin> getAllPopJoinsOrdered(final SqlDatabase database,
                                          final SortClause... order) {
    // The query is built on subscription. Rows count distinct servers per pop and keep a server
    // only when it exists, is not in maintenance and has average capacity below 100. The WHERE on
    // joined columns drops pops that have no such server.
    return Observable.defer(
        () -> {
          // COUNT totals the servers left in each group after the WHERE. The pop and ping columns
          // come from one row of the group, which SQLite allows with GROUP BY. A server with no
          // protocol rows gives a null AVG, which fails the test against 100. A pop without a ping
          // row still appears, with null ping columns.
          final String selectClause =
              "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table"
                  + " LEFT JOIN server_table ON server_table_pop = pop_table_name"
                  + " LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name"
                  + " LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name"
                  + " LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name"
                  + " WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table"
                  + " WHERE server_protocol_table_server_name = server_table_name)< 100"
                  + " AND server_status_table_exists = 1 AND server_status_table_maintenance = 0"
                  + " GROUP BY pop_table_name";


          // The ORDER BY must follow GROUP BY; with no clauses nothing is appended.
          final String query = selectClause + orderBy(order);
          // No selection values are passed, since this query has no placeholders.
          return queryPopJoins(database, query);
        });
  }

  /**
   * Returns all pops which are joined with its pings based on the pop name
   * @param database where the information should be retrieved from
   * @param popName the pop name which should be used to obtain the result
   * @return the joined data
   */
  public Observable<PopJoin> getPopJoinsByName(final SqlDatabase database,
                                      final String popName) {
    // Grouped by city and country code, so pops that share both merge into one row.
    final String query =
        "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table"
            + " LEFT JOIN server_table ON server_table_pop = pop_table_name"
            + " LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name"
            + " LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name"
            + " LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name"
            + " WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table"
            + " WHERE server_protocol_table_server_name = server_table_name)< 100"
            + " AND server_status_table_exists = 1 AND server_status_table_maintenance = 0"
            + " AND pop_table_name = ? GROUP BY pop_table_city,pop_table_country_code";
    // The name is bound as a parameter, not concatenated into the SQL.
    return queryPopJoins(database, query, popName);
  }

  /**
   * Returns all pops which are joined with its pings based on the country code
   * @param database where the information should be retrieved from
   * @param countryCode the country code which should be used to obtain the result
   * @return the joined data
   */
  public Observable<PopJoin> getPopJoinsByCountry(final SqlDatabase database,
                                         final String countryCode) {
    // Sorted by country name ascending.
    return getPopJoinsByCountryCodeOrdered(database, countryCode,
        SqlOrder.ascending("pop_table_country"));
  }


  /**
   * Returns all pops which are joined with its pings based on the country code
   * @param database where the information should be retrieved from
   * @param countryCode the country code which should be used to obtain the result
   * @return the joined data
   */
  public Observable<PopJoin> getPopJoinsByCountryCodeOrdered(final SqlDatabase database,
                                                    final String countryCode,
                                                    final SortClause... order) {
    // Same filter as the full listing, limited to one country code and deferred until
    // subscription.
    return Observable.defer(
        () -> {
          // Pops that share a city in this country merge into one row. serverCount then totals the
          // servers of all of them.
          final String selectClause =
              "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table"
                  + " LEFT JOIN server_table ON server_table_pop = pop_table_name"
                  + " LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name"
                  + " LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name"
                  + " LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name"
                  + " WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table"
                  + " WHERE server_protocol_table_server_name = server_table_name)< 100"
                  + " AND server_status_table_exists = 1 AND server_status_table_maintenance = 0"
                  + " AND pop_table_country_code = ? GROUP BY pop_table_city,pop_table_country_code";
          final String query = selectClause + orderBy(order);
          // The country code fills the only placeholder.
          return queryPopJoins(database, query, countryCode);
        });
  }

  /**
   * Returns all pops which are joined with its pings based on the country code and city
   * @param database where the information should be retrieved from
   * @param countryCode the country code which should be used to obtain the result
   * @param cityName the city name which should be used to obtain the result
   * @return the joined data
   */
  public Observable<PopJoin> getPopJoinsByCountryCodeAndCity(final SqlDatabase database,
                                                    final String countryCode,
                                                    final String cityName) {
    // Sorted by city ascending.
    return getPopJoinsByCountryCodeAndCityOrdered(database, countryCode, cityName,
        SqlOrder.ascending("pop_table_city"));
  }

  /**
   * Returns all pops which are joined with its pings based on the country code and city
   * @param database where the information should be retrieved from
   * @param countryCode the country code which should be used to obtain the result
   * @param cityName the city name which should be used to obtain the result
   * @return the joined data
   */
  public Observable<PopJoin> getPopJoinsByCountryCodeAndCityOrdered(final SqlDatabase database,
                                                           final String countryCode,
                                                           final String cityName,
                                                           final SortClause... order) {
    // Parameters are bound in order: country code, then city.
    return Observable.defer(
        () -> {
          // The city must match exactly. SQLite compares with = case-sensitively by default.
          final String selectClause =
              "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table"
                  + " LEFT JOIN server_table ON server_table_pop = pop_table_name"
                  + " LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name"
                  + " LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name"
                  + " LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name"
                  + " WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table"
                  + " WHERE server_protocol_table_server_name = server_table_name)< 100"
                  + " AND server_status_table_exists = 1 AND server_status_table_maintenance = 0"
                  + " AND pop_table_country_code = ? AND pop_table_city = ?"
                  + " GROUP BY pop_table_city,pop_table_country_code";
          final String query = selectClause + orderBy(order);
          return queryPopJoins(database, query, countryCode, cityName);
        });
  }

  /**
   * Logs the SQL before running it, deferred until subscription.
   */
  private Observable<PopJoin> queryPopJoins(final SqlDatabase database, final String query,
                                   final String... selection) {
    // Deferred, so the query is logged and run again on each subscription rather than once when
    // built.
    return Observable.defer(
        () -> {
          Logger.log(query);
          // The selection values fill the ? placeholders in order.
          return query(database, query, selection);
        });
  }

  /**
   * Substring match: the name is wrapped in % wildcards, so "land" matches "Finland"; a % or _ in
   * the input also acts as a wildcard. No ORDER BY is applied.
   */
  public Observable<PopJoin> searchPopJoinsByCountry(final SqlDatabase database,
                                            final String countryName) {
    // LIKE ignores case only for ASCII letters, so "FIN" matches "Finland" but other letters must
    // match in case.
    return Observable.defer(
        () -> {
          // Built inside the deferred block, so it uses the name as it is at subscription.
          final String[] selection = new String[]{"%" + countryName + "%"};
          final String selectClause =
              "SELECT COUNT(DISTINCT(server_table_name)) as serverCount, pop_table.*,ping_table.* FROM pop_table"
                  + " LEFT JOIN server_table ON server_table_pop = pop_table_name"
                  + " LEFT JOIN server_status_table ON server_table_name = server_status_table_server_name"
                  + " LEFT JOIN ping_table ON pop_table_name = ping_table_ping_name"
                  + " LEFT JOIN server_protocol_table ON server_protocol_table_server_name = server_table_name"
                  + " WHERE (SELECT AVG(server_protocol_table_capacity) FROM server_protocol_table"
                  + " WHERE server_protocol_table_server_name = server_table_name)< 100"
                  + " AND server_status_table_exists = 1 AND server_status_table_maintenance = 0"
                  + " AND pop_table_country LIKE ? GROUP BY pop_table_city,pop_table_country_code";
          // The SQL is logged here and again by queryPopJoins.
          Logger.log(selectClause);
          return queryPopJoins(database, selectClause, selection);
        });
  }
}
