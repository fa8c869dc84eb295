/*
 * Two resource id constants; retry_in is set in the static initializer.
 */
package app.res.ids;

/**
 * Additional resource ids.
 */
public final class SecondaryStringIds {
    public static final int clear_crl_cache_msg = 2131820544;

    public static final int retry_in;

    static {
        retry_in = 2131820555;
    }
}
