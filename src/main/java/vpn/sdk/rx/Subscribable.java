/*
 * Subscribe with value and error handlers, cancel with unsubscribe, or switch to deferred
 * delivery.
 */
package vpn.sdk.rx;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Subscribable<T> {
    Subscribable<T> deferSubscription();

    void unsubscribe();

    Subscribable<T> subscribe(Function1<? super T, Unit> nextHandler, Function1<? super Throwable, Unit> errorHandler);
}
