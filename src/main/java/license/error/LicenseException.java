package license.error;

/**
 * Generic exception thrown by the Clean Architecture.
 */
public class LicenseException extends Throwable {

  /**
   * Extends Throwable rather than Exception, so callers must catch it explicitly or declare it.
   */
  public LicenseException(String message) {
    super(message);
  }

}
