package com.velvivia.consumervpn.presentation.events;

import io.reactivex.Notification;
import io.reactivex.functions.Function;

/**
 * Turns a stream error into a wrapped Notification value instead of ending the stream.
 */
final class ErrorMapper<T, R> implements Function<Throwable, Notification<T>> {
	public static final ErrorMapper INSTANCE = new ErrorMapper();

	@Override
	public final Notification<T> apply(Throwable it) {
		return Notification.createOnError(it);
	}
}
