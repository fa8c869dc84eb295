package component.module;

import dagger.Module;
import dagger.Provides;

import java.util.List;

import javax.inject.Named;

import license.data.SoftwareLicenseeRepositoryImpl;
import license.model.SoftwareLicense;
import license.repository.SoftwareLicenseeRepository;

import m.a.i_2;

@Module
public final class RepositoryModule {

  @Provides
  public final SoftwareLicenseeRepository provideSoftwareLicenseeRepository(
      @Named("DEPENDENCY_SOFTWARE_LICENSES_LIST")
      i_2<List<SoftwareLicense>> softwareLicensesList) {
    return new SoftwareLicenseeRepositoryImpl(softwareLicensesList);
  }

}
