/*
 * Singleton Function1 used as ObservableSubscription's default error handler: it discards the
 * Throwable, throwing only for a null or non-Throwable argument, and returns Unit.
 */
package vpn.sdk.rx;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ErrorIgnorer extends Lambda implements Function1 {
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    ErrorIgnorer() {
        super(1);
    }

    public final void onError(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
    }

    @Override
    public Object invoke(Object error) {
        onError((Throwable) error);
        return Unit.INSTANCE;
    }
}
