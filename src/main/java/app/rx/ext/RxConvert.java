/*
 * Bridges a callback-style Subscribable into RxJava Observable and Single streams. Each
 * subscription runs deferSubscription and then subscribe with two Kotlin callbacks that forward
 * values and errors to the emitter. Disposing the Rx stream calls unsubscribe on the same
 * subscribable. Because the subscribable is captured once, every subscriber to the returned stream
 * drives that one object.
 */
package app.rx.ext;

import vpn.sdk.rx.Subscribable;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class RxConvert {
    public static final <T> Observable<T> toObservable(final Subscribable<T> subscribable) {
        // Fails when subscribable is null, before any Rx object is built.
        Intrinsics.checkNotNullParameter(subscribable, "$this$toObservable");
        Observable<T> observable = Observable.create(new ObservableOnSubscribe() {
            @Override
            public final void subscribe(ObservableEmitter emitter) {
                RxConvert.onObservableSubscribe(subscribable, emitter);
            }
        }).doOnDispose(new Action() {
            @Override
            public final void run() {
                RxConvert.onObservableDispose(subscribable);
            }
        });
        Intrinsics.checkNotNullExpressionValue(observable, "Observable.create<T> {\n \u2026Dispose { unsubscribe() }");
        return observable;
    }

    private static void onObservableSubscribe(Subscribable subscribable, ObservableEmitter it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // deferSubscription is called before subscribe on each subscription, and the Single path
        // keeps the same order.
        subscribable.deferSubscription();
        subscribable.subscribe(new ObservableOnNextFunction(it), new ObservableOnErrorFunction(it));
    }

    private static void onObservableDispose(Subscribable subscribable) {
        subscribable.unsubscribe();
    }

    public static final <T> Single<T> toSingle(final Subscribable<T> subscribable) {
        Intrinsics.checkNotNullParameter(subscribable, "$this$toSingle");
        Single<T> single = Single.create(new SingleOnSubscribe() {
            @Override
            public final void subscribe(SingleEmitter emitter) {
                RxConvert.onSingleSubscribe(subscribable, emitter);
            }
        }).doOnDispose(new Action() {
            @Override
            public final void run() {
                RxConvert.onSingleDispose(subscribable);
            }
        });
        Intrinsics.checkNotNullExpressionValue(single, "Single.create<T> {\n     \u2026Dispose { unsubscribe() }");
        return single;
    }

    private static void onSingleSubscribe(Subscribable subscribable, SingleEmitter it) {
        Intrinsics.checkNotNullParameter(it, "it");
        subscribable.deferSubscription();
        // Once a terminal signal has been delivered, later onSuccess calls from the subscribable
        // are ignored by the emitter.
        subscribable.subscribe(new SingleOnSuccessFunction(it), new SingleOnErrorFunction(it));
    }

    private static void onSingleDispose(Subscribable subscribable) {
        subscribable.unsubscribe();
    }
}
