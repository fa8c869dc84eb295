/*
 * A hook the base views call in onResume, before their presenter starts.
 */
package com.velvivia.consumervpn.presentation.base.view;

public interface PresenterView {

    void onViewReady();
}
