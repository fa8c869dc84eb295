package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseProvider {

	private final SchemaOpenHelper helper;

	public DatabaseProvider(Context context, SchemaInfo schemaInfo, MigrationRunner migrationRunner) {
		helper = new SchemaOpenHelper(context, schemaInfo, migrationRunner);
	}

	private SqlDatabase openWritableDatabase() {
		SQLiteDatabase database = helper.getWritableDatabase();
		return new AndroidSqlDatabase(database);
	}

	/**
	 * Deferred, so the writable database is opened only when subscribed, each time.
	 */
	public s.e<SqlDatabase> getDatabase() {

		return s.e.i(new s.o.d<s.e<SqlDatabase>>() {
			@Override
			public s.e<SqlDatabase> call() {
				return s.e.x(openWritableDatabase());
			}
		});

	}

}
