package com.velvivia.consumervpn.presentation.events;

import io.reactivex.Notification;
import io.reactivex.functions.Predicate;

/**
 * Keeps only items where isOnError() is false, so terminal wrappers are dropped.
 */
final class NotTerminalFilter<T> implements Predicate<Notification<T>> {
	public static final NotTerminalFilter INSTANCE = new NotTerminalFilter();

	@Override
	public final boolean test(Notification<T> it) {
		return !it.isOnError();
	}
}
