/*
 * Dagger subcomponent adding presentation bindings; hands out a new injector for each
 * ActivityModule.
 */
package component.graph;

import component.module.ActivityModule;
import component.module.PresentationModule;

import dagger.Subcomponent;

@Subcomponent(modules = PresentationModule.class)
public interface LicenseSubcomponent {

  LicenseActivitiesInjector newInjector(ActivityModule module);

}
