package app.vpn.connection;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * For retryWhen: tries a failed login again up to maxRetries times, each after the given delay,
 * then passes the last error on.
 */
public final class LoginRetryPolicy implements Func1<Observable<? extends Throwable>, Observable<?>> {
    private final int maxRetries;
    private final int delay;
    private final TimeUnit unit;

    public LoginRetryPolicy(int maxRetries, int delay, TimeUnit unit) {
        this.maxRetries = maxRetries;
        this.delay = delay;
        this.unit = unit;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        // The error after the last retry ends the stream with that error.
        return errors.zipWith(Observable.range(1, maxRetries + 1),
                (Throwable error, Integer attempt) -> attempt > maxRetries
                        ? Observable.<Long>error(error) : Observable.timer(delay, unit))
                .flatMap(retry -> retry);
    }
}
