/*
 * An SdkAdapter over Object that declares no members of its own.
 */
package app.sdk.stub;

import app.sdk.adapter.SdkAdapter;

public final class PlaceholderAdapter implements SdkAdapter<Object> {
}
