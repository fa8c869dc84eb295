/*
 * A ServerLocation with no fields, which keeps Object's identity-based equality.
 */
package app.location;

import app.data.model.ServerLocation;

public final class UnknownLocation implements ServerLocation {
}
