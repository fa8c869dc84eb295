/*
 * Kotlin function reference bound to an Observable emitter, which RxConvert passes to a
 * subscribable as the value callback.
 */
package app.rx.ext;

import io.reactivex.ObservableEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Passes each value on to the emitter's onNext.
final class ObservableOnNextFunction extends FunctionReferenceImpl implements Function1 {
    ObservableOnNextFunction(ObservableEmitter emitter) {
        // Stores the emitter as the bound receiver that emitNext casts back to call onNext.
        super(1, emitter, ObservableEmitter.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        emitNext(value);
        return Unit.INSTANCE;
    }

    public final void emitNext(Object value) {
        ((ObservableEmitter) this.receiver).onNext(value);
    }
}
