/*
 * Implements PurchaseHandler from an ExternalPurchaseGateway that the constructor checks for null
 * but does not keep.
 */
package app.gateway.impl;

import app.gateway.api.ExternalPurchaseGateway;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalGatewayAdapter implements PurchaseHandler {

    public ExternalGatewayAdapter(final ExternalPurchaseGateway externalPurchaseGateway) {
        Intrinsics.checkNotNullParameter(externalPurchaseGateway, "externalPurchaseGateway");
    }
}
