package com.velvivia.consumervpn.presentation.events;

import m.a.c0.h_2;
import m.a.n_2;

/**
 * Keeps only items where d() is false, so terminal wrappers are dropped.
 */
final class NotTerminalFilter<T> implements h_2<n_2<T>> {
	public static final NotTerminalFilter INSTANCE = new NotTerminalFilter();

	@Override
	public final boolean a(n_2<T> it) {
		return !it.d();
	}
}
