/*
 * Unchecked exception whose message puts the reason and the details after a fixed prefix,
 * separated by a space.
 */
package com.app.client.api.response.exception;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class InvalidResponseException extends RuntimeException {

  public InvalidResponseException(final String reason, final String details) {
    super("Invalid API response: " + reason + " " + details);
  }

  public InvalidResponseException(final String reason, final String details, final int defaults,
                                  final DefaultConstructorMarker marker) {
    // Kotlin default-argument bridge: when bit 2 of defaults is set, details counts as omitted and
    // becomes null. For example, reason "bad" then gives the message "Invalid API response: bad
    // null".
    this(reason, (defaults & 2) != 0 ? null : details);
  }
}
