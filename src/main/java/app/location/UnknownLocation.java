package app.location;

import app.client.common.domain.model.MediaItem;

/**
 * Has no fields and no equals override, so instances compare by identity only.
 */
public final class UnknownLocation implements MediaItem {
}
