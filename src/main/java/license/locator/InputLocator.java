package license.locator;

import java.util.List;

import license.model.SoftwareLicense;

import m.a.i_2;

/**
 * Interface used to allow client code to feed the libraries into the Licenses library.
 */
public interface InputLocator {

  /**
   * Returns the chain that emits the software licenses.
   */
  i_2<List<SoftwareLicense>> getSoftwareLicenses();

}
