/*
 * Runs each migration whose version lies in the range above oldVersion up to newVersion.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

public class MigrationRunner {

	private List<Migration> migrations;

	public MigrationRunner(List<Migration> migrations) {
		this.migrations = migrations;
	}

	public void migrate(Context context, SQLiteDatabase db, int oldVersion, int newVersion) {
		for (Migration migration : migrations) {
			// Order follows the list, not the versions; upgrading from 2 to 4 runs versions 3 and
			// 4 but not 2.
			if (migration.getVersion() > oldVersion && migration.getVersion() <= newVersion) {
				migration.migrate(context, db);
			}
		}
	}

}
