package com.velvivia.consumervpn.presentation.features.home.main;

/**
 * The connection view of the home screen.
 */
public interface HomeFragmentView {
}
