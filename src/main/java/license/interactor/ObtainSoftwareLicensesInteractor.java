package license.interactor;

import java.util.List;

import license.model.SoftwareLicense;

import io.reactivex.Single;

/**
 * Use case interface for retrieving software licenses from the repository.
 */
public interface ObtainSoftwareLicensesInteractor {

  /**
   * @return a collection of licenses where each item represents the licenses for a software/library.
   */
  Single<List<SoftwareLicense>> execute();

}
