/*
 * Static helpers that rewrite the error of a Completable, Single or Observable through a
 * caller-supplied mapper, leaving values and normal completion untouched. Each public method hooks
 * onErrorResumeNext, and on error the private helper for that stream type calls the mapper and
 * returns a source that fails at once with the mapped throwable.
 */
package app.rx.ext;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorMapping {
    /**
     * The mapper's result is cast to Throwable; for example, a mapper that wraps every throwable
     * in a DetailedAppException makes downstream onError receive only that type.
     */
    private static CompletableSource toCompletableError(Function1 mapper, Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        return Completable.error((Throwable) mapper.invoke(throwable));
    }

    private static SingleSource toSingleError(Function1 mapper, Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        return Single.error((Throwable) mapper.invoke(throwable));
    }

    private static ObservableSource toObservableError(Function1 mapper, Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        return Observable.error((Throwable) mapper.invoke(throwable));
    }

    /**
     * Null-checks both arguments first, so a null stream or mapper throws at call time rather than
     * at subscription.
     */
    public static final Completable mapCompletableErrors(Completable completable, final Function1<? super Throwable, ? extends Throwable> mapper) {
        Intrinsics.checkNotNullParameter(completable, "$this$onErrorMapThrowable");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        // The Function runs only when the upstream errors; emissions and normal completion pass
        // through unchanged.
        Completable result = completable.onErrorResumeNext(new Function() {
            @Override
            public final Object apply(Object throwable) {
                return ErrorMapping.toCompletableError(mapper, (Throwable) throwable);
            }
        });
        // Guards the operator's return value against null before handing it back.
        Intrinsics.checkNotNullExpressionValue(result, "onErrorResumeNext { thro…rror(mapper(throwable)) }");
        return result;
    }

    /**
     * Same pattern as mapCompletableErrors, applied to a Single's one value.
     */
    public static final <T> Single<T> mapSingleErrors(Single<T> single, final Function1<? super Throwable, ? extends Throwable> mapper) {
        Intrinsics.checkNotNullParameter(single, "$this$onErrorMapThrowable");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        Single<T> result = single.onErrorResumeNext(new Function() {
            @Override
            public final Object apply(Object throwable) {
                return ErrorMapping.toSingleError(mapper, (Throwable) throwable);
            }
        });
        Intrinsics.checkNotNullExpressionValue(result, "onErrorResumeNext { thro…rror(mapper(throwable)) }");
        return result;
    }

    public static final <T> Observable<T> mapObservableErrors(Observable<T> observable, final Function1<? super Throwable, ? extends Throwable> mapper) {
        Intrinsics.checkNotNullParameter(observable, "$this$onErrorMapThrowable");
        Intrinsics.checkNotNullParameter(mapper, "mapper");
        Observable<T> result = observable.onErrorResumeNext(new Function() {
            @Override
            public final Object apply(Object throwable) {
                return ErrorMapping.toObservableError(mapper, (Throwable) throwable);
            }
        });
        Intrinsics.checkNotNullExpressionValue(result, "onErrorResumeNext { thro…rror(mapper(throwable)) }");
        return result;
    }
}
