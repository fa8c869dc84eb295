/*
 * Signals a query cursor with no rows, raised by CursorOnSubscribe.
 */
package app.database;

public final class EmptyCursorException extends RuntimeException {

	public EmptyCursorException() {
		super("Cursor has no items");
	}

}
