/*
 * Empty base class with only the default constructor; ApiClient extends it.
 */
package app.purchase.impl;

public class ApiBase {
}
