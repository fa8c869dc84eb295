/*
 * Caches protocol rows in protocol_table and reads them back as RxJava observables. Writes go
 * through insertItems, which reuses one compiled REPLACE statement for a whole batch, or
 * insertItem, which upserts one row via ContentValues; both overwrite a row whose key collides.
 * Reads build SQL with positional arguments and pass it to the inherited query, and mapCursor
 * turns the rows into Protocol objects through ProtocolCursor. The port lookups collapse rows to
 * distinct ports and emit a single list, empty when nothing matches. The server lookups join
 * through server_protocol_table and server_table and emit at most one protocol.
 */
package app.cache.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.database.BaseDao;
import app.database.SqlDatabase;
import app.log.Log.Logger;
import app.server.cursor.ProtocolCursor;
import app.pop.model.Protocol;
import app.pop.model.Server;

import rx.Observable;

public class ProtocolDao extends BaseDao<Protocol> {
    @Inject
    public ProtocolDao() {
    }

    /**
     * Narrows the inherited query to Protocol results so the finders below share one entry point.
     */
    private Observable<Protocol> queryProtocols(SqlDatabase db, String query, String... args) {
        return super.query(db, query, args);
    }

    @Override
    protected Observable<Protocol> mapCursor(Cursor cursor) {
        // Wraps the raw cursor so its rows can be emitted as Protocol objects.
        return new ProtocolCursor(cursor).asObservable();
    }

    @Override
    protected void insertItems(SqlDatabase db, Protocol[] items) {
        // REPLACE deletes any row that conflicts on a unique key and inserts the new one, so
        // storing the same ids again overwrites them instead of failing. The nine placeholders
        // match the bind indexes below in order.
        final String sql = "REPLACE INTO protocol_table("
                + "protocol_table_id, "
                + "protocol_table_name, "
                + "protocol_table_cipher, "
                + "protocol_table_port, "
                + "protocol_table_protocol, "
                + "protocol_table_scramble_enabled, "
                + "protocol_table_scramble_word, "
                + "protocol_table_hostname, "
                + "protocol_table_remote_id"
                + ") VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?);";

        // One compiled statement is rebound and executed for each item, so the SQL is parsed once
        // per batch; the finally block closes it even if a bind or execute throws.
        SQLiteStatement stmt = db.compileStatement(sql);
        try {
            for (Protocol item : items) {
                // Indexes 2, 5 and 7 use bindString, which rejects null, so name, protocol and
                // scramble word must be non-null; only cipher, hostname and remote id go through
                // bindNullable.
                stmt.bindLong(1, item.getId());
                stmt.bindString(2, item.getName());
                bindNullable(stmt, 3, item.getCipher());
                stmt.bindLong(4, item.getPort());
                stmt.bindString(5, item.getProtocol());
                // The scramble flag is stored as 1 or 0, which is why the finders pass the strings
                // "1" and "0" for it.
                stmt.bindLong(6, item.isScrambleEnabled() ? 1 : 0);
                stmt.bindString(7, item.getScrambleWord());
                bindNullable(stmt, 8, item.getHostname());
                bindNullable(stmt, 9, item.getRemoteId());
                stmt.execute();
            }
        } finally {
            stmt.close();
        }
    }

    /**
     * Cipher, hostname and remote id are optional; bindString refuses null, so a null is bound as
     * NULL.
     */
    private static void bindNullable(SQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    /**
     * Collects the distinct ports for a name, protocol and scramble flag. GROUP BY port keeps one
     * row per port, so matching rows on ports 443, 443 and 1194 yield the two ports 443 and 1194.
     * The name compares case-insensitively and the protocol exactly; defaultIfEmpty makes sure a
     * list is still emitted when nothing matches.
     */
    public Observable<List<Integer>> findPorts(SqlDatabase db, String name, String protocol, boolean scramble) {
        final String sql = "SELECT * FROM protocol_table "
                + "WHERE protocol_table_name = ? COLLATE NOCASE AND "
                + "protocol_table_protocol = ? AND "
                + "protocol_table_scramble_enabled = ? "
                + "GROUP BY protocol_table_port";

        return queryProtocols(db, sql, name, protocol, scramble ? "1" : "0")
            .map(Protocol::getPort)
            .toList()
            .defaultIfEmpty(new ArrayList<>());
    }

    /**
     * Same lookup as findPorts, but counts only rows whose cipher is set and not empty. A port
     * that appears only on rows without a cipher is therefore left out.
     */
    public Observable<List<Integer>> findPortsWithCipher(SqlDatabase db, String name, String protocol, boolean scramble) {
        final String sql = "SELECT * FROM protocol_table "
                + "WHERE protocol_table_name = ? COLLATE NOCASE AND "
                + "protocol_table_protocol = ? AND "
                + "protocol_table_scramble_enabled = ? AND "
                + "protocol_table_cipher "
                + "IS  NOT  NULL " +
                " AND "
                + "protocol_table_cipher !=  ''  "
                + "GROUP BY protocol_table_port";

        return queryProtocols(db, sql, name, protocol, scramble ? "1" : "0")
            .map(Protocol::getPort)
            .toList()
            .defaultIfEmpty(new ArrayList<>());
    }

    /**
     * Joins protocol_table to server_table through server_protocol_table to find a protocol
     * attached to the given server, matching the protocol argument against the protocol name while
     * ignoring case. Because of LIMIT 1 it emits at most one item, and none for an unmatched pair.
     */
    public Observable<Protocol> findByServerAndName(SqlDatabase db, Server server, String protocol) {
        final String sql = "SELECT * FROM protocol_table " +
                "INNER JOIN server_protocol_table " +
                "ON server_protocol_table_protocol_id = protocol_table_id " +
                "INNER JOIN server_table " +
                "ON server_table_name = server_protocol_table_server_name " +
                "WHERE server_table_name = ? " +
                "AND protocol_table_name = ? COLLATE NOCASE " +
                "LIMIT 1";

        return queryProtocols(db, sql, server.getName(), protocol);
    }

    /**
     * Like findByServerAndName, but also pins the scramble flag, port and protocol column; the
     * port is bound as a string. The arguments must follow the placeholder order: server name,
     * scramble, port, protocol, name.
     */
    public Observable<Protocol> findByServerAndSettings(SqlDatabase db, Server server, boolean scramble, int port, String protocol, String name) {
        final String sql = "SELECT * FROM protocol_table " +
                "INNER JOIN server_protocol_table " +
                "ON server_protocol_table_protocol_id = protocol_table_id " +
                "INNER JOIN server_table " +
                "ON server_table_name = server_protocol_table_server_name " +
                "WHERE server_table_name = ? " +
                "AND protocol_table_scramble_enabled = ? " +
                "AND protocol_table_port = ? " +
                "AND protocol_table_protocol = ? " +
                "AND protocol_table_name = ? COLLATE NOCASE " +
                "LIMIT 1";

        return queryProtocols(db, sql, server.getName(), scramble ? "1" : "0", String.valueOf(port), protocol, name);
    }

    @Override
    protected void onItemsStored(SqlDatabase db, Protocol[] items) {
        Logger.debug("Stored Protocols: %s", items.length);
    }

    @Override
    protected void onItemStored(SqlDatabase db, Protocol item) {
        Logger.debug("Updated Protocol: %s", item.getName());
    }

    /**
     * Single-row upsert where CONFLICT_REPLACE overwrites an existing row on key conflict and
     * returns the row id. Unlike insertItems, ContentValues accepts null for every column.
     */
    @Override
    protected long insertItem(final SqlDatabase db, Protocol item) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("protocol_table_id", item.getId());
        contentValues.put("protocol_table_name", item.getName());
        contentValues.put("protocol_table_cipher", item.getCipher());
        contentValues.put("protocol_table_port", item.getPort());
        contentValues.put("protocol_table_protocol", item.getProtocol());
        contentValues.put("protocol_table_scramble_enabled", item.isScrambleEnabled());
        contentValues.put("protocol_table_scramble_word", item.getScrambleWord());
        contentValues.put("protocol_table_hostname", item.getHostname());
        contentValues.put("protocol_table_remote_id", item.getRemoteId());

        return db.insertWithOnConflict("protocol_table", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
