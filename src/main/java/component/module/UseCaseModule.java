/*
 * Dagger module turning a SoftwareLicenseeRepository into the license interactor; it holds no
 * state, which lets LicenseComponentBuilder construct a default one.
 */
package component.module;

import dagger.Module;
import dagger.Provides;

import license.interactor.ObtainSoftwareLicensesInteractor;
import license.interactor.ObtainSoftwareLicensesInteractorImpl;
import license.repository.SoftwareLicenseeRepository;

@Module
public final class UseCaseModule {

  @Provides
  public final ObtainSoftwareLicensesInteractor provideObtainInteractor(SoftwareLicenseeRepository softwareLicenseeRepository) {
    return new ObtainSoftwareLicensesInteractorImpl(softwareLicenseeRepository);
  }

}
