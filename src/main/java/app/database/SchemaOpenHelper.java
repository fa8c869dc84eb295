/*
 * Ties Android's open-helper lifecycle to the schema: a new database gets each table from
 * SchemaInfo created in list order, and an upgrade passes the old and new versions to
 * MigrationRunner.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.log.Log.Logger;

public class SchemaOpenHelper extends SQLiteOpenHelper {

	private final Context context;
	private final MigrationRunner migrationRunner;
	private final SchemaInfo schemaInfo;

	public SchemaOpenHelper(Context context, SchemaInfo schemaInfo, MigrationRunner migrationRunner) {
		// When this version exceeds the stored one, the platform calls onUpgrade.
		super(context, schemaInfo.getDatabaseName(), null, schemaInfo.getVersion());

		this.context = context;
		this.schemaInfo = schemaInfo;
		this.migrationRunner = migrationRunner;
	}

	public void createTables(SqlDatabase db) {
		for (TableDefinition table : schemaInfo.getTables()) {
			table.onCreate(db);
		}


		String databaseName = schemaInfo.getDatabaseName();
		Logger.INSTANCE.debug("Finished creating database: %s", databaseName);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Wraps the raw database so TableDefinition.onCreate can work through SqlDatabase.
		createTables(new AndroidSqlDatabase(db));
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		if (newVersion > oldVersion) {
			migrationRunner.migrate(context, db, oldVersion, newVersion);
		}
	}

}
