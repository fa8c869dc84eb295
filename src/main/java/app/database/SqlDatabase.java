/*
 * Narrows SQLiteDatabase to the calls the DAOs and table definitions use, implemented by
 * AndroidSqlDatabase.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteStatement;

import java.io.Closeable;

public interface SqlDatabase extends Closeable {

	/**
	 * Pair with endTransaction in a finally block, calling setTransactionSuccessful first to
	 * commit, as BaseDao does.
	 */
	void beginTransaction();

	SQLiteStatement compileStatement(String sql) throws SQLException;

	int delete(String table, String whereClause, String[] whereArgs);

	void endTransaction();

	void execSQL(String sql, Object... bindArgs);

	long insertWithOnConflict(String table, String nullColumnHack, ContentValues initialValues, int conflictAlgorithm);

	Cursor rawQuery(String sql, String[] selectionArgs);

	void setTransactionSuccessful();

}
