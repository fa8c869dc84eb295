/*
 * Empty interface with no methods, implemented by ExternalGatewayAdapter.
 */
package app.gateway.impl;

public interface PurchaseHandler {
}
