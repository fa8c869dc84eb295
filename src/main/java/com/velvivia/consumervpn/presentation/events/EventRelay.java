package com.velvivia.consumervpn.presentation.events;

import m.a.n_2;
import m.a.o_2;

import n.s_2;

public class EventRelay<T extends Event> {

	/**
	 * Each posted event is wrapped in n_2 so observe can turn errors into values and drop terminal
	 * items.
	 */
	private m.a.i0.b<n_2<T>> subject = m.a.i0.b.T();
	private Object lock = new Object();

	public final o_2<T> observe() {
		return subject.G(ErrorMapper.INSTANCE).r(NotTerminalFilter.INSTANCE)
				.C(ValueExtractor.INSTANCE);
	}

	/**
	 * The lock serialises posts so the subject never receives concurrent e calls.
	 */
	public final void post(T event) {
		synchronized (lock) {
			subject.e(n_2.b(event));
			s_2 unit = s_2.a;
		}
	}
}
