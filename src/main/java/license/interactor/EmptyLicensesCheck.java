package license.interactor;

import java.util.List;

import license.model.SoftwareLicense;

import m.a.c0.g_2;
import m.a.u;

/**
 * Returns an error when received an empty list of licenses, otherwise
 * it just returns the received list.
 */
final class EmptyLicensesCheck implements g_2<List<SoftwareLicense>, u<List<SoftwareLicense>>> {

  /**
   * Stateless, so one shared instance serves every call.
   */
  public static final EmptyLicensesCheck INSTANCE = new EmptyLicensesCheck();

  @Override
  public u<List<SoftwareLicense>> apply(List<SoftwareLicense> it) {
    // An empty list counts as no licenses stored; a non-empty list passes through unchanged.
    return it.isEmpty() ? u.k(new NoLicenseStoredException()) : u.t(it);
  }
}
