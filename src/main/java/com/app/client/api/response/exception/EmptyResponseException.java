/*
 * Unchecked exception that carries no message and no cause.
 */
package com.app.client.api.response.exception;

public final class EmptyResponseException extends RuntimeException {

}
