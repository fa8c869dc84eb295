/*
 * Final model class with no fields or methods of its own.
 */
package app.api.model;

public final class ConnectionPolicy {
}
