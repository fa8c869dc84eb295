/*
 * RxJava error handler that logs a failure at debug level through Timber with a fixed message,
 * shared as one static instance.
 */
package com.vallazo.licenses.presentation.feature.licenseList;

import io.reactivex.functions.Consumer;

import timber.log.Timber;

final class LoggingErrorConsumer<T> implements Consumer<Throwable> {

    public static final LoggingErrorConsumer INSTANCE = new LoggingErrorConsumer();

    @Override
    public final void accept(Throwable error) {
        Timber.d(error, "Error getting software licenses.");
    }
}
