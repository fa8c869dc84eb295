package license.init;

import android.app.Application;

import component.holder.LicenseComponentHolder;

import license.locator.InputLocator;

/**
 * Object used to initialize the Software Licenses library, should be called as soon as possible so
 * the different modules of the library can use DI proxies.
 */
public enum LicensesInitializer {
  INSTANCE;

  /**
   * Initialize the Component object which makes each dependency of the library be injected.
   * This method needs to be called with a valid application context.
   */
  public final void initialize(Application application, InputLocator inputLocator) {
    LicenseComponentHolder.INSTANCE.initialize(application, inputLocator);
  }

}
