/*
 * Dagger module wrapping the named license Maybe from InputLocatorModule in a
 * SoftwareLicenseeRepositoryImpl, which returns that Maybe unchanged, so whatever the locator
 * emits reaches the interactor.
 */
package component.module;

import dagger.Module;
import dagger.Provides;

import java.util.List;

import javax.inject.Named;

import license.data.SoftwareLicenseeRepositoryImpl;
import license.model.SoftwareLicense;
import license.repository.SoftwareLicenseeRepository;

import io.reactivex.Maybe;

@Module
public final class RepositoryModule {

  @Provides
  public final SoftwareLicenseeRepository provideSoftwareLicenseeRepository(
      @Named("DEPENDENCY_SOFTWARE_LICENSES_LIST")
      Maybe<List<SoftwareLicense>> softwareLicensesList) {
    return new SoftwareLicenseeRepositoryImpl(softwareLicensesList);
  }

}
