package com.velvivia.consumervpn.presentation.events;

import m.a.c0.g_2;
import m.a.n_2;

/**
 * Unwraps the value held in each n_2 that passed the filter.
 */
final class ValueExtractor<T, R> implements g_2<n_2<T>, T> {
	public static final ValueExtractor INSTANCE = new ValueExtractor();

	@Override
	public final T apply(n_2<T> it) {
		return it.c();
	}
}
