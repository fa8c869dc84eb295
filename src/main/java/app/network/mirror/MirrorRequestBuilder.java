/*
 * Maps a mirror base URL to a copy of the original request aimed at that mirror, keeping
 * everything else the builder copies and replacing only the URL.
 */
package app.network.mirror;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.HttpUrl;
import okhttp3.Request;

final class MirrorRequestBuilder extends Lambda<Request> implements Function1<HttpUrl, Request> {
    final Request request;
    final String path;

    MirrorRequestBuilder(Request request, String path) {
        super(1);
        this.request = request;
        this.path = path;
    }

    @NonNull
    @Override
    public final Request invoke(@NonNull HttpUrl it) {
        Intrinsics.checkNotNullParameter(it, "it");
        okhttp3.Request.Builder builder = this.request.newBuilder();
        // Plain string joining: a mirror rendered with a trailing slash plus v1/items gives the
        // mirror root followed by v1/items.
        builder.url(it.toString() + this.path);
        return builder.build();
    }
}
