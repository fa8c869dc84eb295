package app.rx.ext;

import m.a.b;
import m.a.c0.g_2;
import m.a.f_2;
import m.a.o_2;
import m.a.r_2;
import m.a.u;
import m.a.y;

import n.y.c.l_2;
import n.y.d.k_2;

/**
 * Helpers that turn an upstream error into an error result built from the mapper's output, so
 * callers can swap one Throwable for another.
 */
public final class ErrorMappingKt {
    private static f_2 toCompletableError(l_2 mapper, Throwable throwable) {
        k_2.e(throwable, "throwable");
        // The mapper runs once per upstream error, and its return value is cast to Throwable.
        return b.h((Throwable) mapper.j(throwable));
    }

    private static y toSingleError(l_2 mapper, Throwable throwable) {
        k_2.e(throwable, "throwable");
        return u.k((Throwable) mapper.j(throwable));
    }

    private static r_2 toObservableError(l_2 mapper, Throwable throwable) {
        k_2.e(throwable, "throwable");
        return o_2.p((Throwable) mapper.j(throwable));
    }

    /**
     * The mapper sees every error from the completable. Whatever it returns replaces the original
     * error, which is not rethrown alongside it.
     */
    public static final b mapCompletableErrors(b completable, final l_2<? super Throwable, ? extends Throwable> mapper) {
        k_2.e(completable, "$this$onErrorMapThrowable");
        k_2.e(mapper, "mapper");
        // The callback returns an error source, not a value. The output still fails, now with the
        // mapped Throwable instead of recovering.
        b result = completable.l(new g_2() {
            @Override
            public final Object apply(Object obj) {
                f_2 error;
                error = ErrorMappingKt.toCompletableError(mapper, (Throwable) obj);
                return error;
            }
        });
        k_2.d(result, "onErrorResumeNext { thro…rror(mapper(throwable)) }");
        return result;
    }

    /**
     * The same mapping for a source that yields one value. Success values pass through untouched;
     * only the error path runs the mapper.
     */
    public static final <T> u<T> mapSingleErrors(u<T> single, final l_2<? super Throwable, ? extends Throwable> mapper) {
        k_2.e(single, "$this$onErrorMapThrowable");
        k_2.e(mapper, "mapper");
        u<T> result = single.w(new g_2() {
            @Override
            public final Object apply(Object obj) {
                y error;
                error = ErrorMappingKt.toSingleError(mapper, (Throwable) obj);
                return error;
            }
        });
        k_2.d(result, "onErrorResumeNext { thro…rror(mapper(throwable)) }");
        return result;
    }

    /**
     * The same mapping for a multi-value source. Values already emitted before the error stay
     * delivered, and only the ending error is replaced.
     */
    public static final <T> o_2<T> mapObservableErrors(o_2<T> observable, final l_2<? super Throwable, ? extends Throwable> mapper) {
        k_2.e(observable, "$this$onErrorMapThrowable");
        k_2.e(mapper, "mapper");
        o_2<T> result = observable.F(new g_2() {
            @Override
            public final Object apply(Object obj) {
                r_2 error;
                error = ErrorMappingKt.toObservableError(mapper, (Throwable) obj);
                return error;
            }
        });
        k_2.d(result, "onErrorResumeNext { thro…rror(mapper(throwable)) }");
        return result;
    }
}
