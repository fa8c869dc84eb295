package license.data;

import java.util.List;

import license.model.SoftwareLicense;
import license.repository.SoftwareLicenseeRepository;

import m.a.i_2;

/**
 * Implementation of the Software Licensee Repository that returns the software licenses
 * it was created with.
 */
public final class SoftwareLicenseeRepositoryImpl implements SoftwareLicenseeRepository {

  /**
   * Returns the same chain instance on every call; whether it replays or refetches is up to
   * whoever built it.
   */
  private final i_2<List<SoftwareLicense>> softwareLicenses;

  public SoftwareLicenseeRepositoryImpl(i_2<List<SoftwareLicense>> softwareLicenses) {
    this.softwareLicenses = softwareLicenses;
  }

  @Override
  public i_2<List<SoftwareLicense>> getSoftwareLicenses() {
    return softwareLicenses;
  }
}
