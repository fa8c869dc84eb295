/*
 * Implements ExternalPurchaseGateway through a constructor that null-checks its four arguments and
 * builds a GsonPurchaseApi from the Gson; the class keeps no fields.
 */
package app.purchase.client;

import app.api.AuthInfo;
import app.gateway.api.ExternalPurchaseGateway;
import app.purchase.api.PurchaseApi;
import app.purchase.impl.GsonPurchaseApi;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

public class PurchaseLimitsClient implements ExternalPurchaseGateway {

    public PurchaseLimitsClient(
            final PurchaseApi purchaseApi,
            final String limitsEndpoint,
            final AuthInfo authInfo,
            final Gson gson) {
        // The checks run in parameter order, so when several arguments are null the one reported
        // is the first, purchaseApi.
        Intrinsics.checkNotNullParameter(purchaseApi, "purchaseApi");
        Intrinsics.checkNotNullParameter(limitsEndpoint, "limitsEndpoint");
        Intrinsics.checkNotNullParameter(authInfo, "authInfo");
        Intrinsics.checkNotNullParameter(gson, "gson");

        // The instance is created but not kept.
        new GsonPurchaseApi(gson);
    }
}
