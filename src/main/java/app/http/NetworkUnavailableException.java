package app.http;

/**
 * Emitted by {@link HttpCaller} when no network is available.
 */
public class NetworkUnavailableException extends RuntimeException {

}
