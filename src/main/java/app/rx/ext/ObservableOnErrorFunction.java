/*
 * Kotlin one-argument function object that RxConvert hands to a subscribable as its error
 * callback, forwarding errors to an Observable emitter.
 */
package app.rx.ext;

import io.reactivex.ObservableEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Passes an error on to the emitter.
final class ObservableOnErrorFunction extends Lambda implements Function1 {
    final ObservableEmitter emitter;

    ObservableOnErrorFunction(ObservableEmitter emitter) {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object value) {
        emitError((Throwable) value);
        return Unit.INSTANCE;
    }

    public final void emitError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        this.emitter.onError(throwable);
    }
}
