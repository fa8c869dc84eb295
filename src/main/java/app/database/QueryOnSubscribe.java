package app.database;

import android.database.Cursor;

import app.log.Logger;

/**
 * Deferred query: the SQL runs on subscription, and each cursor is closed when its mapped stream
 * ends.
 */
public final class QueryOnSubscribe<T> implements s.o.d<s.e<T>> {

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
	public s.e<T> call() {
		Logger.INSTANCE.debug(query);

		s.e<T> all = s.e.x(database.rawQuery(query, args))
			.r(new s.o.e<Cursor, s.e<T>>() {
				@Override
				public s.e<T> d(Cursor cursor) {
					// The close action is attached to the mapped stream, so the cursor stays open
					// while rows are read.
					return dao.fromCursor(cursor).m(new CursorCloser(cursor));
				}
			});

		return all;
	}
}
