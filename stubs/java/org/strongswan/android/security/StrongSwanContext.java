/* Stand-in for the strongSwan fork's context hook (no stock counterpart): where the engine finds its Context. */
package org.strongswan.android.security;

public final class StrongSwanContext {

    public static volatile StrongSwanContextProvider contextProvider;

    private StrongSwanContext() {
    }
}
