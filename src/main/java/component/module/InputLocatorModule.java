/*
 * Dagger module exposing the client's InputLocator as a named Maybe of license lists, consumed by
 * RepositoryModule under the same name.
 */
package component.module;

import dagger.Module;
import dagger.Provides;

import java.util.List;

import javax.inject.Named;

import license.locator.InputLocator;
import license.model.SoftwareLicense;

import io.reactivex.Maybe;

@Module
public final class InputLocatorModule {

  private final InputLocator inputLocator;

  public InputLocatorModule(InputLocator inputLocator) {
    this.inputLocator = inputLocator;
  }

  @Provides
  @Named("DEPENDENCY_SOFTWARE_LICENSES_LIST")
  public final Maybe<List<SoftwareLicense>> provideSoftwareLicenses() {
    return inputLocator.getSoftwareLicenses();
  }

}
