/*
 * Emits one item per cursor row, building each from the current row through CursorRow.createItem
 * and completing after the last row.
 */
package app.database;

import android.database.Cursor;

import app.log.Log.Logger;

import kotlin.Unit;

import rx.Subscriber;
import rx.functions.Action1;

public final class CursorOnSubscribe<T> implements Action1<Subscriber<? super T>> {

	private final CursorRow<T> cursorDelegate;

	public CursorOnSubscribe(CursorRow<T> cursorDelegate) {
		this.cursorDelegate = cursorDelegate;
	}

	@Override
	public void call(Subscriber<? super T> subscriber) {

		Cursor cursor = cursorDelegate.getCursor();

		// An empty cursor is reported as EmptyCursorException rather than a plain completion;
		// CursorRow.asObservable turns that error into an empty stream.
		if (!cursor.moveToFirst()) {
			subscriber.onError(new EmptyCursorException());
			return;
		}

		// An unsubscribe ends the loop early, and onCompleted is still called afterwards.
		while (!subscriber.isUnsubscribed()) {
			try {
				T result = cursorDelegate.createItem();
				subscriber.onNext(result);
			} catch (Exception e) {
				String message = "catching the random bug where object creation fails:  " + e + ".message)";
				// the error is passed on before it is logged, and ends the stream
				subscriber.onError(e);
				Logger.INSTANCE.debug(message, Unit.INSTANCE);
				return;
			}

			if (!cursor.moveToNext()) {
				break;
			}

		}

		subscriber.onCompleted();

	}


}
