/*
 * Extends ApiBase with an explicit no-argument constructor and nothing else.
 */
package app.purchase.impl;

public class ApiClient extends ApiBase {

    public ApiClient() {
    }
}
