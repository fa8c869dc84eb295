/*
 * Kotlin function reference bound to a Single emitter, which RxConvert.toSingle passes to a
 * subscribable as the value callback.
 */
package app.rx.ext;

import io.reactivex.SingleEmitter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Passes the value on to the emitter's onSuccess.
final class SingleOnSuccessFunction extends FunctionReferenceImpl implements Function1 {
    SingleOnSuccessFunction(SingleEmitter emitter) {
        // The emitter becomes the bound receiver that emitSuccess casts back before calling
        // onSuccess.
        super(1, emitter, SingleEmitter.class, "onSuccess", "onSuccess(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        emitSuccess(value);
        return Unit.INSTANCE;
    }

    public final void emitSuccess(Object value) {
        ((SingleEmitter) this.receiver).onSuccess(value);
    }
}
