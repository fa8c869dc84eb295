package app.purchase.client;

import app.auth.AuthInfo;
import app.gateway.api.ExternalPurchaseGateway;
import app.purchase.api.PurchaseApi;
import app.purchase.impl.GsonPurchaseApi;

import k.d.d.f_2;

import n.y.d.k_2;

/**
 * Implements the gateway interface, which declares no methods, so nothing here must be overridden.
 */
public class PurchaseLimitsClient implements ExternalPurchaseGateway {

    public PurchaseLimitsClient(
            final PurchaseApi purchaseApi,
            final String limitsEndpoint,
            final AuthInfo authInfo,
            final f_2 gson) {
        // All four arguments are null-checked in order; the first null one throws and stops
        // construction.
        k_2.e(purchaseApi, "purchaseApi");
        k_2.e(limitsEndpoint, "limitsEndpoint");
        k_2.e(authInfo, "authInfo");
        k_2.e(gson, "gson");

        // The instance is created but not kept.
        new GsonPurchaseApi(gson);
    }
}
