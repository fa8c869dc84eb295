/*
 * Reads servers joined with their pop, ping, status and protocol capacity data as ServerJoin
 * items, and writes server and status rows. Each query LEFT JOINs onto server_table, groups by
 * server name so every server appears once with its average protocol capacity, appends an ORDER BY
 * from SortableDao, and maps the rows through ServerJoinCursor. For writes, insertStatuses fills
 * server_status_table and the wrapped ServerDao fills server_table, and storeItems wraps both in
 * one transaction. ServerDao.storeItems also calls insertStatuses, so both DAOs share the status
 * insert.
 */
package app.cache.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import javax.inject.Inject;

import app.database.BaseDao;
import app.database.SqlDatabase;
import app.log.Log.Logger;
import app.server.cursor.ServerJoinCursor;
import app.server.model.ServerJoin;
import app.server.order.SortClause;
import app.server.order.SqlOrder;
import app.pop.model.Server;

import rx.Observable;

public class ServerListDao extends BaseDao<ServerJoin> {
  /**
   * Writes the server rows and single servers; this class itself writes only status rows.
   */
  private ServerDao serverDao;

  @Inject
  public ServerListDao(ServerDao serverDao) {
    this.serverDao = serverDao;
  }

  private Observable<ServerJoin> queryServers(SqlDatabase db, String query, String... args) {
    return super.query(db, query, args);
  }

  @Override
  protected Observable<ServerJoin> mapCursor(Cursor cursor) {
    return new ServerJoinCursor(cursor).asObservable();
  }

  /**
   * Writes only the status rows. Calling it alone leaves server_table unchanged; storeItems adds
   * the server rows.
   */
  @Override
  protected void insertItems(SqlDatabase db, ServerJoin[] items) {
    Server[] servers = new Server[items.length];
    for (int i = 0; i < items.length; i++) {
      servers[i] = items[i].server();
    }

    insertStatuses(db, servers);
  }

  /**
   * Package-private so ServerDao.storeItems can reuse it. The maintenance and exists flags are
   * stored as 1 or 0 and scheduled maintenance as a long. Name and IP address use bindString and
   * must be non-null, and REPLACE overwrites a row on key conflict.
   */
  void insertStatuses(SqlDatabase db, Server[] items) {
    final String sql = "REPLACE INTO server_status_table"
        + "(server_status_table_server_name, "
        + "server_status_table_maintenance, "
        + "server_status_table_scheduled, "
        + "server_status_table_exists, "
        + "server_status_table_ip) "
        + "VALUES (?, ?, ?, ?, ?);";

    SQLiteStatement stmt = db.compileStatement(sql);
    try {
      for (Server item : items) {
        stmt.bindString(1, item.getName());
        stmt.bindLong(2, item.isMaintenance() ? 1 : 0);
        stmt.bindLong(3, item.getScheduledMaintenance());
        stmt.bindLong(4, item.isExists() ? 1 : 0);
        stmt.bindString(5, item.getIpAddress());

        stmt.execute();
      }
    } finally {
      stmt.close();
    }
  }

  public Observable<ServerJoin> findByPopLocation(SqlDatabase db, String countryCode, String city) {
    // The default listing sorts by pop name, ascending.
    return queryByPopLocation(db, countryCode, city, SqlOrder.ascending("pop_table_name"));
  }

  /**
   * Lists the servers in one city. The WHERE on pop_table columns drops servers with no matching
   * pop row despite the LEFT JOIN. GROUP BY folds the one row per attached protocol into a single
   * row, and serverCapacity is their mean, so capacities 40 and 60 give 50.
   */
  public Observable<ServerJoin> queryByPopLocation(SqlDatabase db, String countryCode, String city, SortClause... sortClauses) {
    final String selectQuery =
        "SELECT "
            + "AVG(server_protocol_table_capacity)"
            + " as serverCapacity, "
            + "server_table.*, "
            + "pop_table.*, "
            + "server_status_table.*,"
            + "ping_table.* FROM "
            + "server_table"
            + " "
            + "LEFT JOIN "
            + "pop_table"
            + " "
            + "ON "
            + "server_table_pop "
            + "= pop_table_name "
            + "LEFT JOIN "
            + "ping_table "
            + "ON "
            + "ping_table_ping_name "
            + "= server_table_name "
            + "LEFT JOIN "
            + "server_protocol_table "
            + "ON "
            + "server_protocol_table_server_name "
            + "= server_table_name "
            + "LEFT JOIN "
            + "server_status_table "
            + "ON "
            + "server_status_table_server_name "
            + "= server_table_name "
            + "WHERE pop_table_country_code = ? "
            + "AND pop_table_city = ? "
            + "GROUP BY server_table_name"
            + SortableDao.orderBy(sortClauses);

    return queryServers(db, selectQuery, countryCode, city);
  }

  public Observable<ServerJoin> findByPopAndProtocol(SqlDatabase db, String countryCode, String city, String protocol) {
    // Lowercases the protocol and sorts by pop name, ascending.
    return queryByPopAndProtocol(db, countryCode, city, protocol.toLowerCase(), SqlOrder.ascending("pop_table_name"));
  }

  public Observable<ServerJoin> queryByPopAndProtocol(SqlDatabase db, String countryCode, String city, String protocol, SortClause... sortClauses) {
    // Lowercasing makes the branch check below case-insensitive; the SQL name match in the other
    // branch is already COLLATE NOCASE.
    protocol = protocol.toLowerCase();

    final String query;
    Observable<ServerJoin> results;
    if (protocol.equals("wireguard")) {
      // WireGuard servers are matched by their protocol id instead of the protocol name
      query =
          "SELECT "
              + "AVG(server_protocol_table_capacity)"
              + " as serverCapacity, "
              + "server_table.*, "
              + "pop_table.*, "
              + "server_status_table.*,"
              + "ping_table.* FROM "
              + "server_table "
              + "LEFT JOIN "
              + "pop_table "
              + "ON "
              + "server_table_pop "
              + "= pop_table_name "
              + "LEFT JOIN "
              + "ping_table "
              + "ON ping_table_ping_name "
              + "= server_table_name "
              + "LEFT JOIN "
              + "server_protocol_table "
              + "ON server_protocol_table_server_name "
              + "= server_table_name "
              + "LEFT JOIN "
              + "server_status_table "
              + "ON server_status_table_server_name "
              + "= server_table_name "
              + "WHERE pop_table_country_code "
              + "= ? AND pop_table_city "
              + "= ? AND server_protocol_table_protocol_id"
              + " = ? GROUP BY server_table_name"
              + SortableDao.orderBy(sortClauses);

      // The id is bound as a string argument. Because the WHERE filters the joined protocol rows
      // before grouping, serverCapacity averages only the rows carrying that id.
      results = queryServers(db, query, countryCode, city, "16");
    } else {
      // Other protocols join protocol_table so they can match by name. The filter runs before
      // GROUP BY, so a server with rows of the named protocol at 30 and 50 and another protocol at
      // 90 reports 40.
      query =
          "SELECT "
              + "AVG("
              + "server_protocol_table_capacity) as serverCapacity, "
              + "server_table.*, "
              + "pop_table.*, "
              + "server_status_table.*,"
              + "ping_table.* FROM "
              + "server_table "
              + "LEFT JOIN "
              + "pop_table "
              + "ON "
              + "server_table_pop "
              + "= pop_table_name "
              + "LEFT JOIN "
              + "ping_table "
              + "ON ping_table_ping_name "
              + "= server_table_name "
              + "LEFT JOIN "
              + "server_protocol_table "
              + "ON server_protocol_table_server_name "
              + "= server_table_name "
              + "LEFT JOIN "
              + "server_status_table "
              + "ON server_status_table_server_name "
              + "= server_table_name "
              + "LEFT JOIN "
              + "protocol_table "
              + "ON protocol_table_id "
              + "= server_protocol_table_protocol_id "
              + "WHERE pop_table_country_code = ? "
              + "AND pop_table_city = ? "
              + "AND protocol_table_name = ? COLLATE NOCASE"
              + " GROUP BY server_table_name"
              + SortableDao.orderBy(sortClauses);

      results = queryServers(db, query, countryCode, city, protocol);
    }

    return results;
  }

  @Override
  protected void onItemsStored(SqlDatabase db, ServerJoin[] items) {
    Logger.debug("Stored Server: %s", items.length);
  }

  @Override
  protected void onItemStored(SqlDatabase db, ServerJoin item) {
    Server sl = item.server();
    Logger.debug("Updated Server: %s", sl.getName());
  }

  @Override
  public void storeItems(SqlDatabase db, ServerJoin... items) {
    long startTime = System.currentTimeMillis();
    db.beginTransaction();

    try {
      insertItems(db, items);
      int size = items.length;
      Server[] servers = new Server[size];
      for (int i = 0; i < size; i++) {
        servers[i] = items[i].server();
      }

      serverDao.insertItems(db, servers);
      db.setTransactionSuccessful();
      onItemsStored(db, items);
    } finally {
      db.endTransaction();
    }

    long duration = System.currentTimeMillis() - startTime;
    Logger.debug("Timing: Store Item took %s ms", duration);
  }

  @Override
  protected long insertItem(SqlDatabase db, ServerJoin item) {
    // Delegates to ServerDao, so a single-item insert writes only the server row and not its
    // status.
    return serverDao.insertItem(db, item.server());
  }
}
