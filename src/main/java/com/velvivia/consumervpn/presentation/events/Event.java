/*
 * A closed event hierarchy: the private constructor keeps subclasses nested here.
 */
package com.velvivia.consumervpn.presentation.events;

public abstract class Event {

	private Event() {
	}

	public static final class Empty extends Event {
		private Empty() {
		}

		public static final Empty EMPTY = new Empty();
	}
}
