/*
 * Turns the repository's Maybe into a Single that either carries a non-empty license list or fails
 * with NoLicenseStoredException.
 */
package license.interactor;

import java.util.List;

import license.model.SoftwareLicense;
import license.repository.SoftwareLicenseeRepository;

import io.reactivex.Single;

public final class ObtainSoftwareLicensesInteractorImpl implements ObtainSoftwareLicensesInteractor {

  private final SoftwareLicenseeRepository repository;

  public ObtainSoftwareLicensesInteractorImpl(SoftwareLicenseeRepository softwareLicenseeRepository) {
    repository = softwareLicenseeRepository;
  }

  @Override
  public Single<List<SoftwareLicense>> execute() {
    // Traced: the Maybe completes without a value, giving NoLicenseStoredException; it emits an
    // empty list, and EmptyLicensesCheck fails with the same exception; it emits [a, b], giving a
    // Single of [a, b].
    return repository.getSoftwareLicenses()
        .switchIfEmpty(Single.error(new NoLicenseStoredException()))
        .flatMap(EmptyLicensesCheck.INSTANCE);
  }

}
