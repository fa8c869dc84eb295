/*
 * Receives a dialog button code and the answering dialog's tag.
 */
package com.velvivia.consumervpn.presentation.mvp.killswitch;

public interface KillSwitchListener {
    void onSelected(int which, String TAG);
}
