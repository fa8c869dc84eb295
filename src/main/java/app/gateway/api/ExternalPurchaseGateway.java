/*
 * Empty interface: PurchaseLimitsClient implements it and ExternalGatewayAdapter takes one.
 */
package app.gateway.api;

public interface ExternalPurchaseGateway {
}
