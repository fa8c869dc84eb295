/*
 * Abstraction for opening a URL, implemented in LicenseHelperImpl by launching
 * CustomWebViewActivity.
 */
package app.navigation;

public interface LicenseHelper {

    void openUrl(String url);
}
