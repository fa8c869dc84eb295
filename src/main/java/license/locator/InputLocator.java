package license.locator;

import java.util.List;

import license.model.SoftwareLicense;

import io.reactivex.Maybe;

/**
 * Interface used to allow client code to feed the libraries into the Licenses library.
 */
public interface InputLocator {

  /**
   * Returns the chain that emits the software licenses.
   */
  Maybe<List<SoftwareLicense>> getSoftwareLicenses();

}
