package license.interactor;

import java.util.List;

import license.model.SoftwareLicense;

import io.reactivex.Single;
import io.reactivex.functions.Function;

/**
 * Returns an error when received an empty list of licenses, otherwise
 * it just returns the received list.
 */
final class EmptyLicensesCheck implements Function<List<SoftwareLicense>, Single<List<SoftwareLicense>>> {

  /**
   * Stateless, so one shared instance serves every call.
   */
  public static final EmptyLicensesCheck INSTANCE = new EmptyLicensesCheck();

  @Override
  public Single<List<SoftwareLicense>> apply(List<SoftwareLicense> it) {
    // An empty list counts as no licenses stored; a non-empty list passes through unchanged.
    return it.isEmpty() ? Single.error(new NoLicenseStoredException()) : Single.just(it);
  }
}
