package platform.kit.vpn.data.database.table;

import app.database.SqlDatabase;
import app.database.TableDefinition;

/**
 * Servers (written by ServerDao) and, one row per server, their status (written by
 * ServerListDao.insertStatuses); ServerDao wipes and refills both together.
 */
public class ServerTable extends TableDefinition {

    @Override
    public String getTableName() {
        return "server_table";
    }

    @Override
    public void onCreate(SqlDatabase db) {
        StringBuilder columns = new StringBuilder();
        // Keyed by server name; the status table uses the same name as its key.
        appendColumn(columns, "server_table_name", "TEXT PRIMARY KEY NOT NULL");
        appendColumn(columns, "server_table_pop", "TEXT NOT NULL");
        createTableIfNotExists(db, getTableName(), columns.toString());

        // The queries compare maintenance and exists with 0 and 1; scheduled is in epoch seconds.
        StringBuilder status = new StringBuilder();
        // One status per server, keyed by the same name as server_table_name.
        appendColumn(status, "server_status_table_server_name", "TEXT PRIMARY KEY NOT NULL");
        appendColumn(status, "server_status_table_maintenance", "INTEGER");
        appendColumn(status, "server_status_table_scheduled", "INTEGER");
        appendColumn(status, "server_status_table_exists", "INTEGER");
        appendColumn(status, "server_status_table_ip", "TEXT");
        createTableIfNotExists(db, "server_status_table", status.toString());
    }
}
