package component.module;

import com.vallazo.licenses.presentation.feature.customWebview.CustomWebViewPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModuleProvidesFactory implements Provider<CustomWebViewPresenter> {
  private final PresentationModule module;

  public PresentationModuleProvidesFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public CustomWebViewPresenter get() {
    return proxyProvideWebViewContract(module);
  }

  public static CustomWebViewPresenter proxyProvideWebViewContract(PresentationModule instance) {
    // Fails fast if the module returns null.
    return Preconditions.checkNotNull(instance.provideWebViewContract(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
