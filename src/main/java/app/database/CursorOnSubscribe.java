package app.database;

import android.database.Cursor;

import app.log.Logger;

import n.s_2;

public final class CursorOnSubscribe<T> implements s.o.b<s.k_2<? super T>> {

	private final CursorRow<T> cursorDelegate;

	public CursorOnSubscribe(CursorRow<T> cursorDelegate) {
		this.cursorDelegate = cursorDelegate;
	}

	@Override
	public void d(s.k_2<? super T> subscriber) {

		Cursor cursor = cursorDelegate.getCursor();

		// An empty result is sent as an error rather than as an empty completion.
		if (!cursor.moveToFirst()) {
			subscriber.a(new EmptyCursorException());
			return;
		}

		// Stops emitting as soon as the subscriber unsubscribes.
		while (!subscriber.g()) {
			try {
				T result = cursorDelegate.createItem();
				subscriber.e(result);
			} catch (Exception e) {
				String message = "catching the random bug where object creation fails:  " + e + ".message)";
				// the error is passed on before it is logged
				subscriber.a(e);
				Logger.INSTANCE.debug(message, s_2.a);
			}

			if (!cursor.moveToNext()) {
				break;
			}

		}

		subscriber.f();

	}


}
