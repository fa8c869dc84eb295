package app.database;

import android.database.Cursor;

import s.o.a;

/**
 * Closes the given cursor when invoked as an action.
 */
public class CursorCloser implements a {

	private final Cursor cursor;

	public CursorCloser(Cursor cursor) {
		this.cursor = cursor;
	}

	@Override
	public void call() {
		cursor.close();
	}

}
