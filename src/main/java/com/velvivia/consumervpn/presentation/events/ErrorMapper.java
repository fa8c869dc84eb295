package com.velvivia.consumervpn.presentation.events;

import m.a.c0.g_2;
import m.a.n_2;

/**
 * Turns a stream error into a wrapped n_2 value instead of ending the stream.
 */
final class ErrorMapper<T, R> implements g_2<Throwable, n_2<T>> {
	public static final ErrorMapper INSTANCE = new ErrorMapper();

	@Override
	public final n_2<T> apply(Throwable it) {
		return n_2.a(it);
	}
}
