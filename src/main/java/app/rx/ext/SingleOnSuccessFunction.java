package app.rx.ext;

import m.a.v;

import n.s_2;
import n.y.c.l_2;
import n.y.d.j_2;

// Passes the value on to the emitter's onSuccess.
final class SingleOnSuccessFunction extends j_2 implements l_2 {
    SingleOnSuccessFunction(v emitter) {
        // The emitter is kept as the bound receiver. The call target is the emitter's one-argument
        // onSuccess.
        super(1, emitter, v.class, "onSuccess", "onSuccess(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object j(Object value) {
        emitSuccess(value);
        // The return value carries nothing; the callback is used only for its side effect.
        return s_2.a;
    }

    public final void emitSuccess(Object value) {
        ((v) this.f).d(value);
    }
}
