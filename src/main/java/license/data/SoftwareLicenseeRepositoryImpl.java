package license.data;

import java.util.List;

import license.model.SoftwareLicense;
import license.repository.SoftwareLicenseeRepository;

import io.reactivex.Maybe;

/**
 * Implementation of the Software Licensee Repository that returns the software licenses
 * it was created with.
 */
public final class SoftwareLicenseeRepositoryImpl implements SoftwareLicenseeRepository {

  /**
   * Returns the same chain instance on every call; whether it replays or refetches is up to
   * whoever built it.
   */
  private final Maybe<List<SoftwareLicense>> softwareLicenses;

  public SoftwareLicenseeRepositoryImpl(Maybe<List<SoftwareLicense>> softwareLicenses) {
    this.softwareLicenses = softwareLicenses;
  }

  @Override
  public Maybe<List<SoftwareLicense>> getSoftwareLicenses() {
    return softwareLicenses;
  }
}
