/*
 * Runs a raw query when called and maps the resulting cursor through the DAO's mapCursor, closing
 * the cursor once that stream terminates.
 */
package app.database;

import android.database.Cursor;

import app.log.Log.Logger;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

public final class QueryOnSubscribe<T> implements Func0<Observable<T>> {

	private final BaseDao<T> dao;
	private final SqlDatabase database;
	private final String[] args;
	private final String query;

	public QueryOnSubscribe(BaseDao<T> dao, SqlDatabase sqLiteDatabase, String query, String[] args) {

		this.dao = dao;

		this.database = sqLiteDatabase;
		this.query = query;
		this.args = args;
	}

	@Override
	public Observable<T> call() {
		Logger.INSTANCE.debug(query);

		// The query executes inside call, so BaseDao.query's defer reruns it per subscription.
		Observable<T> all = Observable.just(database.rawQuery(query, args))
			.flatMap(new Func1<Cursor, Observable<T>>() {
				@Override
				public Observable<T> call(Cursor cursor) {
					// doOnTerminate closes the cursor on completion or error, not on unsubscribe.
					return dao.mapCursor(cursor).doOnTerminate(new CursorCloser(cursor));
				}
			});

		return all;
	}
}
