/*
 * Single-method callback that receives an int status, so a lambda can implement it.
 */
package app.vpn;

@FunctionalInterface public interface StatusListener {
    void onStatusChanged(int status);
}
