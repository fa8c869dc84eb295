/*
 * Closes the given cursor when run as an RxJava action, such as doOnTerminate in QueryOnSubscribe.
 */
package app.database;

import android.database.Cursor;

import rx.functions.Action0;

public class CursorCloser implements Action0 {

	private final Cursor cursor;

	public CursorCloser(Cursor cursor) {
		this.cursor = cursor;
	}

	@Override
	public void call() {
		cursor.close();
	}

}
