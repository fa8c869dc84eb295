/*
 * Adapts an Android SQLiteDatabase to the SqlDatabase interface by forwarding each call unchanged
 * to the wrapped instance, so DAOs and table definitions depend only on the interface. It keeps no
 * state beyond that one database.
 */
package app.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public class AndroidSqlDatabase implements SqlDatabase {

	/**
	 * close() closes this wrapped database itself, not just the wrapper.
	 */
	private final SQLiteDatabase database;

	public AndroidSqlDatabase(SQLiteDatabase database) {
		this.database = database;
	}

	@Override
	public void beginTransaction() {
		database.beginTransaction();
	}

	@Override
	public void close() {
		database.close();
	}

	@Override
	public SQLiteStatement compileStatement(String sql) throws SQLException {
		return database.compileStatement(sql);
	}

	@Override
	public int delete(String table, String whereClause, String[] whereArgs) {
		return database.delete(table, whereClause, whereArgs);
	}

	@Override
	public void endTransaction() {
		database.endTransaction();
	}

	@Override
	public void execSQL(String sql, Object... bindArgs) {
		database.execSQL(sql, bindArgs);
	}

	@Override
	public long insertWithOnConflict(String table, String nullColumnHack, ContentValues initialValues, int
		conflictAlgorithm) {
		return database.insertWithOnConflict(table, nullColumnHack, initialValues, conflictAlgorithm);
	}

	@Override
	public Cursor rawQuery(String sql, String[] selectionArgs) {
		// The returned cursor is open and belongs to the caller, who must close it, as
		// QueryOnSubscribe does with CursorCloser.
		return database.rawQuery(sql, selectionArgs);
	}

	@Override
	public void setTransactionSuccessful() {
		database.setTransactionSuccessful();
	}

}
