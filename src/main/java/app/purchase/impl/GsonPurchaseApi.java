package app.purchase.impl;

import k.d.d.f_2;

import n.y.d.k_2;

public final class GsonPurchaseApi extends ApiClient {

    /**
     * The gson argument is checked for null and then not stored or used further.
     */
    public GsonPurchaseApi(final f_2 gson) {
        super();
        // Throws if gson is null, before the constructor returns.
        k_2.e(gson, "gson");
    }
}
