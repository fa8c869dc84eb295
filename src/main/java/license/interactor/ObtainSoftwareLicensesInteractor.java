package license.interactor;

import java.util.List;

import license.model.SoftwareLicense;

import m.a.u;

/**
 * Use case interface for retrieving software licenses from the repository.
 */
public interface ObtainSoftwareLicensesInteractor {

  /**
   * @return a collection of licenses where each item represents the licenses for a software/library.
   */
  u<List<SoftwareLicense>> execute();

}
