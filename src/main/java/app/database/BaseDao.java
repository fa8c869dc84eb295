/*
 * Gives typed DAOs a deferred query path and transactional store paths around subclass hooks.
 * query builds a new QueryOnSubscribe per subscription, so the SQL reruns each time and the cursor
 * closes when the mapped stream terminates.
 */
package app.database;

import android.database.Cursor;

import app.log.Log.Logger;

import rx.Observable;

/**
 * Base for DAOs: reads rows through mapCursor and writes items inside one transaction per call.
 */
public abstract class BaseDao<T> {

	public Observable<T> query(SqlDatabase db, String sql, String... args) {
		return Observable.defer(new QueryOnSubscribe<>(this, db, sql, args));
	}

	public void storeItems(SqlDatabase db, T... items) {

		long startTime = System.currentTimeMillis();

		db.beginTransaction();
		try {
			insertItems(db, items);
			// Marked successful before onItemsStored runs, so the inserts commit even if that hook
			// throws; storeItem orders these steps the other way.
			db.setTransactionSuccessful();
			onItemsStored(db, items);
		} finally {
			db.endTransaction();
		}

		long delta = System.currentTimeMillis() - startTime;
		Logger.INSTANCE.debug("Timing: Store Item took %s ms", delta);

	}

	public T storeItem(SqlDatabase db, T item) {

		db.beginTransaction();
		try {
			insertItem(db, item);
			onItemStored(db, item);
			// Reached only if both the insert and the hook succeed; otherwise endTransaction rolls
			// both back.
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}

		return item;
	}

	protected abstract Observable<T> mapCursor(Cursor cursor);

	protected abstract void insertItems(SqlDatabase db, T... items);

	protected abstract long insertItem(SqlDatabase db, T item);

	protected abstract void onItemStored(SqlDatabase db, T item);

	protected abstract void onItemsStored(SqlDatabase db, T... items);

}
