package license.interactor;

import license.error.LicenseException;

/**
 * Exception to notify the User Interface that no Licenses are available to the app.
 */
public final class NoLicenseStoredException extends LicenseException {

  /**
   * Carries a fixed message; the UI tells this case apart by type, not by text.
   */
  public NoLicenseStoredException() {
    super("No software license stored");
  }

}
