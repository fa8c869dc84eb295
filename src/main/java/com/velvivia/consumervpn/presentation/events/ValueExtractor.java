package com.velvivia.consumervpn.presentation.events;

import io.reactivex.Notification;
import io.reactivex.functions.Function;

/**
 * Unwraps the value held in each Notification that passed the filter.
 */
final class ValueExtractor<T, R> implements Function<Notification<T>, T> {
	public static final ValueExtractor INSTANCE = new ValueExtractor();

	@Override
	public final T apply(Notification<T> it) {
		return it.getValue();
	}
}
