/*
 * ApiClient subclass whose constructor rejects a null Gson and stores nothing.
 */
package app.purchase.impl;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public final class GsonPurchaseApi extends ApiClient {

    public GsonPurchaseApi(final Gson gson) {
        super();
        Intrinsics.checkNotNullParameter(gson, "gson");
    }
}
