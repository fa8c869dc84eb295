/*
 * Adapts a Kotlin one-argument function to an RxJava Action1: call invokes it and throws if the
 * function returns null.
 */
package vpn.sdk.rx;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

final class ActionAdapter implements Action1 {
    private final Function1 function;

    ActionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final void call(Object value) {
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(value), "invoke(...)");
    }
}
