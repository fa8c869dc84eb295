/*
 * Owns one SchemaOpenHelper and hands out its writable database wrapped as SqlDatabase.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import rx.Observable;
import rx.functions.Func0;

public class DatabaseProvider {

	private final SchemaOpenHelper helper;

	public DatabaseProvider(Context context, SchemaInfo schemaInfo, MigrationRunner migrationRunner) {
		helper = new SchemaOpenHelper(context, schemaInfo, migrationRunner);
	}

	private SqlDatabase openWritableDatabase() {
		SQLiteDatabase database = helper.getWritableDatabase();
		return new AndroidSqlDatabase(database);
	}

	public Observable<SqlDatabase> getDatabase() {

		// Deferred so opening, and any table creation or migration, happens at subscription time;
		// each subscription gets a new AndroidSqlDatabase wrapper.
		return Observable.defer(new Func0<Observable<SqlDatabase>>() {
			@Override
			public Observable<SqlDatabase> call() {
				return Observable.just(openWritableDatabase());
			}
		});

	}

}
