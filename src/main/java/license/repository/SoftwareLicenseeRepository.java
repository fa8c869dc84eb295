package license.repository;

import java.util.List;

import license.model.SoftwareLicense;

import io.reactivex.Maybe;

/**
 * Software Licensee Repository definition to be implemented in the Data layer.
 */
public interface SoftwareLicenseeRepository {

  /**
   * @return a list of Software Licenses.
   */
  Maybe<List<SoftwareLicense>> getSoftwareLicenses();

}
