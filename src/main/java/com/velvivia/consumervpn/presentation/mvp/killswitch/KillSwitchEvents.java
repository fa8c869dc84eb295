/*
 * Callback taking an event code and a tag naming its source.
 */
package com.velvivia.consumervpn.presentation.mvp.killswitch;

public interface KillSwitchEvents {
    void onEvent(int event, String TAG);
}
