package com.velvivia.consumervpn.presentation.features.support;

/**
 * View in charge of displaying support related information.
 */
public interface SupportView {

    void showTitle(String title);

    void showEmailAddress(String emailAddress);

    void setSubmitEnabled(boolean enabled);

    void showErrorMessage(String errorMessage);

    /**
     * Separate from showProgress so pull-to-refresh and blocking progress can be toggled
     * independently.
     */
    void setRefreshing(boolean refreshing);

    void showSuccess();

    void showProgress(boolean running);

    /**
     * The message the user has written, which onSupportRequested sends.
     */
    String getMessage();
}
