package app.rx.ext;

import m.a.p_2;

import n.s_2;
import n.y.d.k_2;
import n.y.d.l_2;

// Passes an error on to the emitter.
final class ObservableOnErrorFunction extends l_2 implements n.y.c.l_2 {
    final p_2 emitter;

    ObservableOnErrorFunction(p_2 emitter) {
        // The 1 is the callback's arity: it takes exactly one argument, the error.
        super(1);
        this.emitter = emitter;
    }

    @Override
    public Object j(Object value) {
        emitError((Throwable) value);
        return s_2.a;
    }

    public final void emitError(Throwable throwable) {
        // A null error is rejected here before it reaches the emitter.
        k_2.e(throwable, "throwable");
        this.emitter.b(throwable);
    }
}
