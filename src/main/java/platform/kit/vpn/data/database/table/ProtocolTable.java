/*
 * Builds protocol_table with an integer id as primary key, then name, cipher, port, transport,
 * scramble flag and word, hostname and remote id. No column except the key is NOT NULL, so any of
 * them may be left empty.
 */
package platform.kit.vpn.data.database.table;

import app.database.SqlDatabase;
import app.database.TableDefinition;

/**
 * Protocols (written by ProtocolDao). Port and scramble_enabled are compared with text arguments,
 * which SQLite converts only for columns of numeric type.
 */
public class ProtocolTable extends TableDefinition {

    @Override
    public String getTableName() {
        return "protocol_table";
    }

    @Override
    public void onCreate(SqlDatabase db) {
        StringBuilder columns = new StringBuilder();
        // In SQLite, INTEGER PRIMARY KEY makes the id the rowid, so a second row with the same id
        // conflicts with the first.
        appendColumn(columns, "protocol_table_id", "INTEGER PRIMARY KEY");
        appendColumn(columns, "protocol_table_name", "TEXT");
        appendColumn(columns, "protocol_table_cipher", "TEXT");
        // Keep this INTEGER, because the numeric-type conversion that the class comment relies on
        // applies to this column.
        appendColumn(columns, "protocol_table_port", "INTEGER");
        appendColumn(columns, "protocol_table_protocol", "TEXT");
        appendColumn(columns, "protocol_table_scramble_enabled", "INTEGER");
        appendColumn(columns, "protocol_table_scramble_word", "TEXT");
        appendColumn(columns, "protocol_table_hostname", "TEXT");
        appendColumn(columns, "protocol_table_remote_id", "TEXT");
        createTableIfNotExists(db, getTableName(), columns.toString());
    }
}
