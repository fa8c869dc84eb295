package app.sdk.adapter;

/**
 * Marks a class that adapts the SDK to values of type T; it has no abstract method.
 */
public interface SdkAdapter<T> {
}
