package app.rx.ext;

import vpn.sdk.rx.Subscribable;

import m.a.o_2;
import m.a.p_2;
import m.a.q_2;
import m.a.u;
import m.a.v;
import m.a.x;

import n.y.d.k_2;

/**
 * Wraps a callback-style Subscribable so that each subscription drives its own prepare, subscribe
 * and unsubscribe cycle.
 */
public final class RxConvertKt {
    public static final <T> o_2<T> toObservable(final Subscribable<T> subscribable) {
        k_2.e(subscribable, "$this$toObservable");
        // This body runs anew for every subscriber, so prepare and subscribe are repeated per
        // subscription rather than shared.
        o_2<T> observable = o_2.g(new q_2() {
            @Override
            public final void a(p_2 emitter) {
                RxConvertKt.onObservableSubscribe(subscribable, emitter);
            }
        }).l(new m.a.c0.a() {
            @Override
            public final void run() {
                RxConvertKt.onObservableDispose(subscribable);
            }
        });
        k_2.d(observable, "Observable.create<T> {\n \u2026Dispose { unsubscribe() }");
        return observable;
    }

    private static void onObservableSubscribe(Subscribable subscribable, p_2 it) {
        k_2.e(it, "it");
        // prepare must come before subscribe, so the Subscribable is set up before it can emit to
        // the callbacks.
        subscribable.prepare();
        subscribable.subscribe(new ObservableOnNextFunction(it), new ObservableOnErrorFunction(it));
    }

    private static void onObservableDispose(Subscribable subscribable) {
        subscribable.unsubscribe();
    }

    public static final <T> u<T> toSingle(final Subscribable<T> subscribable) {
        k_2.e(subscribable, "$this$toSingle");
        // This also runs per subscriber. Only the first value reaches the emitter's success path.
        u<T> single = u.f(new x() {
            @Override
            public final void a(v emitter) {
                RxConvertKt.onSingleSubscribe(subscribable, emitter);
            }
        }).i(new m.a.c0.a() {
            @Override
            public final void run() {
                RxConvertKt.onSingleDispose(subscribable);
            }
        });
        k_2.d(single, "Single.create<T> {\n     \u2026Dispose { unsubscribe() }");
        return single;
    }

    private static void onSingleSubscribe(Subscribable subscribable, v it) {
        k_2.e(it, "it");
        // The same order as the observable path: prepare first, then hand over the success and
        // error callbacks.
        subscribable.prepare();
        subscribable.subscribe(new SingleOnSuccessFunction(it), new SingleOnErrorFunction(it));
    }

    private static void onSingleDispose(Subscribable subscribable) {
        subscribable.unsubscribe();
    }
}
