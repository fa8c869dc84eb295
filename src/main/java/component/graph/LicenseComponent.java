/*
 * Root Dagger component combining the application, use case, repository and input locator modules;
 * its single method creates LicenseSubcomponent instances for the presentation layer.
 */
package component.graph;

import component.module.ApplicationModule;
import component.module.InputLocatorModule;
import component.module.RepositoryModule;
import component.module.UseCaseModule;

import dagger.Component;

@Component(
  modules = {
    ApplicationModule.class,
    UseCaseModule.class,
    RepositoryModule.class,
    InputLocatorModule.class
  }
)
public interface LicenseComponent {

  LicenseSubcomponent createSubcomponent();

}
