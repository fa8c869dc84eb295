/*
 * Builds two tables when the schema is created. One is pop_table, keyed by pop name, with its
 * city, country, country code and coordinates, all required. The other is ping_table, keyed by a
 * name, with an optional ping.
 */
package platform.kit.vpn.data.database.table;

import app.database.SqlDatabase;
import app.database.TableDefinition;

/**
 * Pops (written by PopDao) and the pings that the pop and server queries join to them by
 * name.
 */
public class PopTable extends TableDefinition {

    @Override
    public String getTableName() {
        return "pop_table";
    }

    @Override
    public void onCreate(SqlDatabase db) {
        // Each appendColumn call adds one name and type to the builder, and the finished list goes
        // to createTableIfNotExists with the table's name.
        StringBuilder columns = new StringBuilder();
        appendColumn(columns, "pop_table_name", "TEXT PRIMARY KEY NOT NULL");
        appendColumn(columns, "pop_table_city", "TEXT NOT NULL");
        appendColumn(columns, "pop_table_country", "TEXT NOT NULL");
        appendColumn(columns, "pop_table_country_code", "TEXT NOT NULL");
        appendColumn(columns, "pop_table_lat", "REAL NOT NULL");
        appendColumn(columns, "pop_table_lng", "REAL NOT NULL");
        createTableIfNotExists(db, getTableName(), columns.toString());

        // ping_table is not returned by getTableName, so it is created only as a side table in
        // this method; its ping column has no NOT NULL, so a name can be stored before any ping is
        // known.
        StringBuilder ping = new StringBuilder();
        appendColumn(ping, "ping_table_ping_name", "TEXT PRIMARY KEY NOT NULL");
        appendColumn(ping, "ping_table_ping", "INTEGER");
        createTableIfNotExists(db, "ping_table", ping.toString());
    }
}
