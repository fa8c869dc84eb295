package app.rx.ext;

import m.a.p_2;

import n.s_2;
import n.y.c.l_2;
import n.y.d.j_2;

// Passes each value on to the emitter's onNext.
final class ObservableOnNextFunction extends j_2 implements l_2 {
    ObservableOnNextFunction(p_2 emitter) {
        // The emitter is kept as the bound receiver. The call target is the emitter's one-argument
        // onNext.
        super(1, emitter, p_2.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object j(Object value) {
        emitNext(value);
        // The return value carries nothing; the callback is used only for its side effect.
        return s_2.a;
    }

    public final void emitNext(Object value) {
        ((p_2) this.f).e(value);
    }
}
