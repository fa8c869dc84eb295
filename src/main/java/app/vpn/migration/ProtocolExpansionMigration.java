package app.vpn.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.database.Migration;

/**
 * Version 2: protocols gain the optional hostname and remote id (see ProtocolDao and
 * ProtocolCursor).
 */
public class ProtocolExpansionMigration implements Migration {

    @Override
    public int getVersion() {
        // This step brings the schema to version 2.
        return 2;
    }

    @Override
    public void migrate(Context context, SQLiteDatabase db) {
        // ADD COLUMN with no default leaves existing rows null in both columns.
        db.execSQL("ALTER TABLE protocol_table ADD COLUMN protocol_table_hostname TEXT");
        // SQLite adds one column per ALTER TABLE, hence two statements.
        db.execSQL("ALTER TABLE protocol_table ADD COLUMN protocol_table_remote_id TEXT");
    }
}
