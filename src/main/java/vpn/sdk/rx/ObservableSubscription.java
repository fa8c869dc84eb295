/*
 * Wraps an RxJava Observable so Kotlin-style handlers receive its values and errors. By default
 * subscribe observes on the Android main-thread scheduler captured at construction and keeps the
 * Subscription for unsubscribe. Once deferSubscription has been called, later subscribe calls
 * consume the stream blocking on the calling thread instead. Handlers persist across calls,
 * starting as NoopConsumer and ErrorIgnorer.
 */
package vpn.sdk.rx;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.observables.BlockingObservable;

public class ObservableSubscription<T> implements Subscribable<T> {
    /**
     * Null until the first non-deferred subscribe, and unsubscribe does nothing while it is null.
     */
    private Subscription subscription;
    /**
     * Set by deferSubscription and never cleared.
     */
    private boolean deferred = false;
    private final Observable<T> observable;
    private Function1<? super T, Unit> onNext = NoopConsumer.INSTANCE;
    private Function1<? super Throwable, Unit> onError = ErrorIgnorer.INSTANCE;
    private Scheduler scheduler;

    @Override
    public void unsubscribe() {
        Subscription current = this.subscription;
        if (current != null) {
            current.unsubscribe();
        }
    }

    public ObservableSubscription(Observable<T> observable) {
        Intrinsics.checkNotNullParameter(observable, "observable");
        this.observable = observable;
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Intrinsics.checkNotNullExpressionValue(mainThread, "AndroidSchedulers.mainThread()");
        this.scheduler = mainThread;
    }

    @Override
    public Subscribable<T> subscribe(Function1<? super T, Unit> nextHandler, Function1<? super Throwable, Unit> errorHandler) {
        // A null handler keeps the stored one: subscribe(f, null) then subscribe(null, g) delivers
        // values to f and errors to g.
        if (nextHandler == null) {
            nextHandler = this.onNext;
        }
        this.onNext = nextHandler;
        if (errorHandler == null) {
            errorHandler = this.onError;
        }
        this.onError = errorHandler;
        if (this.deferred) {
            // A deferred subscription bypasses the scheduler and keeps no Subscription
            BlockingObservable<T> target = this.observable.toBlocking();
            Function1<? super T, Unit> next = this.onNext;
            Action1 nextAction = null;
            // The stored handlers are never null, so both adapters are always built.
            if (next != null) {
                nextAction = new ActionAdapter(next);
            }
            Function1<? super Throwable, Unit> error = this.onError;
            Action1 errorAction = null;
            if (error != null) {
                errorAction = new ActionAdapter(error);
            }
            target.subscribe(nextAction, errorAction);
        } else {
            // observeOn moves only the delivery of values and errors to the stored scheduler.
            Observable<T> scheduled = this.observable.observeOn(this.scheduler);
            Function1<? super T, Unit> next = this.onNext;
            Action1 nextAction = null;
            if (next != null) {
                nextAction = new ActionAdapter(next);
            }
            Function1<? super Throwable, Unit> error = this.onError;
            Action1 errorAction = null;
            if (error != null) {
                errorAction = new ActionAdapter(error);
            }
            // An earlier Subscription is cancelled before it is replaced, so subscribing twice
            // leaves only the new one running.
            unsubscribe();
            this.subscription = scheduled.subscribe(nextAction, errorAction);
        }
        return this;
    }

    @Override
    public Subscribable<T> deferSubscription() {
        // Only flips the mode; a Subscription already running keeps going until unsubscribe.
        this.deferred = true;
        return this;
    }
}
