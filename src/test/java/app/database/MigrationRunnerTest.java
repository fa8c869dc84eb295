/*
 * Checks that MigrationRunner, given migrations numbered 1 to 5 and asked to go from version 2 to
 * 4, runs only steps 3 and 4. Each migration inserts its own number into a table, so reading that
 * table back shows which steps ran.
 */
package app.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MigrationRunnerTest {

	@Test
	public void upgradeRunsOnlyTheStepsAfterTheOldVersionUpToTheNew() {
		Context context = RuntimeEnvironment.getApplication();
		// A null path gives an in-memory database, so no file is left behind between runs.
		SQLiteDatabase db = SQLiteDatabase.create(null);
		db.execSQL("CREATE TABLE steps (version INTEGER)");
		List<Migration> migrations = new ArrayList<>();
		for (int version = 1; version <= 5; version++) {
			// The loop variable changes on each pass, so each anonymous migration captures its own
			// final copy.
			final int v = version;
			migrations.add(new Migration() {
				@Override public int getVersion() { return v; }
				@Override public void migrate(Context c, SQLiteDatabase d) {
					d.execSQL("INSERT INTO steps VALUES (?)", new Object[] {v});
				}
			});
		}

		new MigrationRunner(migrations).migrate(context, db, 2, 4);

		List<Integer> ran = new ArrayList<>();
		try (android.database.Cursor c = db.rawQuery("SELECT version FROM steps", null)) {
			while (c.moveToNext()) ran.add(c.getInt(0));
		}
		db.close();
		// Steps 1 and 2, at or below the old version, and step 5, above the new one, must be
		// absent.
		assertEquals(Arrays.asList(3, 4), ran);
	}
}
