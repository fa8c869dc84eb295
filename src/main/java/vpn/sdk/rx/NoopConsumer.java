/*
 * Singleton Function1 used as ObservableSubscription's default value handler: it accepts any
 * argument, null included, does nothing and returns Unit.
 */
package vpn.sdk.rx;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class NoopConsumer extends Lambda implements Function1 {
    public static final NoopConsumer INSTANCE = new NoopConsumer();

    NoopConsumer() {
        super(1);
    }

    public final void accept(Object value) {
    }

    @Override
    public Object invoke(Object value) {
        accept(value);
        return Unit.INSTANCE;
    }
}
