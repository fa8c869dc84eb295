package component.module;

import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import license.model.SoftwareLicense;

import m.a.i_2;

public final class InputLocatorModuleProvidesFactory implements Provider<i_2<List<SoftwareLicense>>> {
  private final InputLocatorModule module;

  public InputLocatorModuleProvidesFactory(InputLocatorModule module) {
    this.module = module;
  }

  @Override
  public i_2<List<SoftwareLicense>> get() {
    return proxyProvideSoftwareLicenses(module);
  }

  public static i_2<List<SoftwareLicense>> proxyProvideSoftwareLicenses(
    InputLocatorModule instance) {
    // Fails fast if the client's locator returns null.
    return Preconditions.checkNotNull(instance.provideSoftwareLicenses(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
