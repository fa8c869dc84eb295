package com.vallazo.licenses.presentation.feature.customWebview;

/**
 * Interface used to show the given website
 */
public interface CustomWebViewView {

    /**
     * Method used to load the url passed as argument of the activity.
     */
    void loadRequestedUrl();
}
