/*
 * One schema step that MigrationRunner applies by its target version.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public interface Migration {

	int getVersion();

	void migrate(Context context, SQLiteDatabase db);

}
