/*
 * Process-wide enum singleton holding the root LicenseComponent. initialize() must run before any
 * activity asks for an injector; obtainComponent() then reuses or creates the activity's
 * subcomponent through ComponentHolderViewModel and wraps the activity in a new ActivityModule on
 * every call.
 */
package component.holder;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import component.graph.LicenseActivitiesInjector;
import component.graph.LicenseComponent;
import component.graph.LicenseComponentImpl;
import component.graph.LicenseSubcomponent;
import component.module.ActivityModule;
import component.module.ApplicationModule;
import component.module.InputLocatorModule;

import license.locator.InputLocator;

/**
 * Holds the root dagger component that injects every active injection interface. It uses
 * an object scope to make sure the Component is only created by the LicensesInitializer.
 */
public enum LicenseComponentHolder {

  INSTANCE;

  /**
   * Null until initialize(); a later initialize() replaces it, but holders that already store a
   * subcomponent keep the old graph.
   */
  private LicenseComponent component;

  public final LicenseActivitiesInjector obtainComponent(AppCompatActivity context) {
    ComponentHolderViewModel holder = ComponentHolderViewModel.Companion.obtain(context);
    LicenseActivitiesInjector injector = null;
    // Creates a subcomponent only when the holder has none, so a recreated activity reuses the
    // existing one; if the root is still null, null is stored and the check below fails.
    if (holder.getComponent() == null) {
      LicenseComponent component = INSTANCE.component;
      holder.setComponent(component != null ? component.createSubcomponent() : null);
    }

    LicenseSubcomponent subcomponent = holder.getComponent();
    if (subcomponent != null) {
      injector = subcomponent.newInjector(new ActivityModule(context));
    }
    // Reached when initialize() never ran, so neither a subcomponent nor an injector could be
    // made.
    if (injector == null) {
      throw new IllegalArgumentException("Trying to create dagger components with a destroyed Application/ComponentHolder.");
    }
    return injector;
  }

  public final void initialize(Application app, InputLocator inputLocator) {
    LicenseComponentImpl.LicenseComponentBuilder builder = LicenseComponentImpl.builder();
    // The builder only null-checks this module and otherwise ignores it.
    builder.setApplicationModule(new ApplicationModule(app));
    builder.setInputLocatorModule(new InputLocatorModule(inputLocator));
    component = builder.build();
  }

}
