/*
 * OkHttp interceptor that falls back to mirror base URLs. It builds a lazy sequence of the
 * original request followed by one rebuilt request per mirror. Each request is sent through the
 * chain only when the sequence reaches it, and the sequence stops at the first accepted outcome.
 * An outcome is accepted if it is a successful response, a response whose code is in
 * breakingHttpCodes, or whatever the final attempt yields. Rejected responses are closed, and an
 * exception from the final attempt is rethrown.
 */
package app.network.mirror;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.log.Log;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final public class MirrorInterceptor implements Interceptor {
    @NonNull
    private final List<HttpUrl> mirrors;
    @NonNull
    private final List<Integer> breakingHttpCodes;

    /**
     * Mirrors are tried in list order. With an empty list only the original request is sent, and
     * its outcome is always kept.
     */
    public MirrorInterceptor(@NonNull List<HttpUrl> mirrors, @NonNull List<Integer> breakingHttpCodes) {
        Intrinsics.checkNotNullParameter(mirrors, "mirrors");
        Intrinsics.checkNotNullParameter(breakingHttpCodes, "breakingHttpCodes");

        this.mirrors = mirrors;
        this.breakingHttpCodes = breakingHttpCodes;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        // Drops the leading slash from the encoded path, so /v1/items becomes v1/items, ready to
        // append to a mirror URL ending in a slash.
        String trailer = StringsKt.removePrefix(chain.request().url().encodedPath(), "/");

        // Tries the original request, then each mirror, and keeps the first usable result.
        Object result = SequencesKt.first(
            SequencesKt.filterIndexed(
                SequencesKt.map(
                    SequencesKt.plus(SequencesKt.sequenceOf(request), SequencesKt.map(
                        CollectionsKt.asSequence(this.mirrors),
                        new MirrorRequestBuilder(request, trailer))
                    ),
                    new Function1<Request, Object>() {
                        @Nullable
                        public final Object proceed(@NonNull Request it) {
                            Intrinsics.checkNotNullParameter(it, "it");
                            Object result;
                            try {
                                // Any throwable from the chain is wrapped as a failure value, so
                                // the sequence moves on to the next request instead of propagating
                                // the error.
                                result = chain.proceed(it);
                            } catch (Throwable e) {
                                result = ResultKt.createFailure(e);
                            }
                            return result;
                        }

                        @NonNull
                        @Override
                        public Object invoke(@NonNull Request it) {
                            return proceed(it);
                        }
                    }
                ),
                new Function2<Integer, Object, Boolean>() {

                    public final boolean invoke(int index, @NonNull Object value) {
                        // Index 0 is the original request, so the last candidate has index
                        // mirrors.size() and is always kept. With two mirrors, indexes 0, 1 and 2
                        // exist and 2 is kept regardless, so first() never runs out.
                        boolean keep = index == mirrors.size();
                        if (index > 0) {
                            // Logged whenever a mirror's outcome is examined, even if it is then
                            // rejected.
                            Log.Logger.log("Using mirror with index: " + index);
                        }

                        if (!(value instanceof Result.Failure)) {
                            Response response = (Response) value;
                            if (response == null) {
                                Intrinsics.throwNpe();
                            }

                            // For example, a 503 on index 0 that is not in breakingHttpCodes is
                            // rejected and the first mirror is tried. A 404 that is listed is
                            // returned as it is.
                            keep = response.isSuccessful() | breakingHttpCodes.contains(response.code()) | keep;
                            if (!keep) {
                                // Releases the rejected response's body and connection before the
                                // next attempt is sent.
                                response.close();
                            }
                        } else {
                            Response failedResponse = (Response)(value instanceof Result.Failure ? null : value);
                            if (failedResponse != null) {
                                (failedResponse).close();
                            }
                        }

                        return keep;
                    }

                    @Override
                    public Boolean invoke(Integer index, Object value) {
                        return this.invoke(index.intValue(), value);
                    }
                }
            )
        );
        // Throws the wrapped exception if the kept value is a failure, which only happens on the
        // last attempt; otherwise the value is the response.
        ResultKt.throwOnFailure(result);
        return (Response) result;
    }
}
