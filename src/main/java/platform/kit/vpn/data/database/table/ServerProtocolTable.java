package platform.kit.vpn.data.database.table;

import app.database.SqlDatabase;
import app.database.TableDefinition;

/**
 * Load of each server per protocol (written by CapacityDao); one row per server and protocol, so
 * REPLACE overwrites a repeated pair.
 */
public class ServerProtocolTable extends TableDefinition {

    @Override
    public String getTableName() {
        return "server_protocol_table";
    }

    @Override
    public void onCreate(SqlDatabase db) {
        StringBuilder columns = new StringBuilder();
        appendColumn(columns, "server_protocol_table_server_name", "TEXT NOT NULL");
        appendColumn(columns, "server_protocol_table_protocol_id", "INTEGER NOT NULL");
        appendColumn(columns, "server_protocol_table_capacity", "INTEGER");
        // Without this constraint, a repeated server and protocol pair would add a second row
        // instead of replacing the first.
        columns.append(", UNIQUE(server_protocol_table_server_name, server_protocol_table_protocol_id)");
        createTableIfNotExists(db, getTableName(), columns.toString());
    }
}
