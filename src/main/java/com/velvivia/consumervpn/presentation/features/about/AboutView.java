package com.velvivia.consumervpn.presentation.features.about;

/**
 * The about screen.
 */
public interface AboutView {
}
