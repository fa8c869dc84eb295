/*
 * Wraps a cursor for subclasses that turn its current row into one item, and exposes all rows as
 * an Observable read by CursorOnSubscribe on the io scheduler. The typed getters look columns up
 * by name and return null with an info log when the column is absent. Any error in the stream,
 * including an empty cursor, ends it as an empty stream.
 */
package app.database;

import android.database.Cursor;

import app.log.Log.Logger;

import rx.Observable;
import rx.schedulers.Schedulers;

public abstract class CursorRow<T> {

	private final Cursor cursor;

	public CursorRow(Cursor cursor) {

		if (cursor == null) {
			throw new NullPointerException("Cursor cannot be null.");
		}

		this.cursor = cursor;

		// CursorOnSubscribe calls moveToFirst again before reading, so this call alone does not
		// decide where reading starts.
		cursor.moveToFirst();
	}

	public abstract T createItem();

	public Observable<T> asObservable() {

		// Rows are read on the io scheduler by CursorOnSubscribe
		Observable<T> observable = Observable.create(subscriber -> Observable.just(subscriber).onBackpressureBuffer()
			.subscribeOn(Schedulers.io())
			.subscribe(new CursorOnSubscribe<>(this)));

		// onErrorResumeNext swallows every error, so a failed createItem only shortens the stream
		// for subscribers.
		return observable.onBackpressureBuffer().onErrorResumeNext(Observable.empty());
	}

	protected Boolean getBoolean(String columnName) {
		return getBooleanOrDefault(columnName, null);
	}

	protected Boolean getBooleanOrDefault(String columnName, Boolean defaultValue) {
		Integer columnIndex = getColumnIndex(columnName);

		// A missing column returns null, not defaultValue; only an SQL NULL in an existing column
		// yields defaultValue.
		if (columnIndex == null || columnIndex == -1) {
			Logger.INSTANCE.info("Attempted to retrieve non-existent Boolean column: %s", columnName);
			return null;
		}

		if (cursor.isNull(columnIndex)) {
			return defaultValue;
		}

		// Any stored value other than 1, such as 0 or 2, reads as false.
		return cursor.getInt(columnIndex) == 1;
	}

	protected Cursor getCursor() {
		return cursor;
	}

	protected Double getDouble(String columnName) {
		Integer columnIndex = getColumnIndex(columnName);

		if (columnIndex == null || columnIndex == -1) {
			Logger.INSTANCE.info("Attempted to retrieve non-existent Double column: %s", columnName);
			return null;
		}

		return cursor.getDouble(columnIndex);
	}

	protected Integer getInteger(String columnName) {
		Integer columnIndex = getColumnIndex(columnName);

		if (columnIndex == null || columnIndex == -1) {
			Logger.INSTANCE.info("Attempted to retrieve non-existent Integer column: %s", columnName);
			return null;
		}

		return cursor.getInt(columnIndex);
	}

	protected Long getLong(String columnName) {
		Integer columnIndex = getColumnIndex(columnName);

		if (columnIndex == null || columnIndex == -1) {
			Logger.INSTANCE.info("Attempted to retrieve non-existent Long column: %s", columnName);
			return null;
		}

		return cursor.getLong(columnIndex);
	}

	protected String getString(String columnName) {
		Integer columnIndex = getColumnIndex(columnName);

		if (columnIndex == null || columnIndex == -1) {
			Logger.INSTANCE.info("Attempted to retrieve non-existent String column: %s", columnName);
			return null;
		}

		return cursor.getString(columnIndex);
	}

	protected Integer getColumnIndex(String columnName) {
		return cursor.getColumnIndex(columnName);
	}


}
