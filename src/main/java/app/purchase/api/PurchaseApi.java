/*
 * Empty interface with no methods; PurchaseLimitsClient requires a non-null instance.
 */
package app.purchase.api;

public interface PurchaseApi {
}
