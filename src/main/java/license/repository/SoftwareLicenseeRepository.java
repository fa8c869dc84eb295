package license.repository;

import java.util.List;

import license.model.SoftwareLicense;

import m.a.i_2;

/**
 * Software Licensee Repository definition to be implemented in the Data layer.
 */
public interface SoftwareLicenseeRepository {

  /**
   * @return a list of Software Licenses.
   */
  i_2<List<SoftwareLicense>> getSoftwareLicenses();

}
