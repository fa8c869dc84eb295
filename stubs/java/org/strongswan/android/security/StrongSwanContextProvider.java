/* Stand-in for the strongSwan fork's context provider (no stock counterpart): gives the engine a Context. */
package org.strongswan.android.security;

import android.content.Context;

public interface StrongSwanContextProvider {

    Context getContext();
}
