package com.velvivia.consumervpn.presentation.events;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class EventRelay<T extends Event> {

	/**
	 * Each posted event is wrapped in a Notification so observe can turn errors into values and drop
	 * terminal items.
	 */
	private PublishSubject<Notification<T>> subject = PublishSubject.create();
	private Object lock = new Object();

	public final Observable<T> observe() {
		return subject.onErrorReturn(ErrorMapper.INSTANCE).filter(NotTerminalFilter.INSTANCE)
				.map(ValueExtractor.INSTANCE);
	}

	/**
	 * The lock serialises posts so the subject never receives concurrent onNext calls.
	 */
	public final void post(T event) {
		synchronized (lock) {
			subject.onNext(Notification.createOnNext(event));
		}
	}
}
