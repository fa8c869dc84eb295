package component.module;

import com.vallazo.licenses.presentation.feature.customWebview.WebViewContract;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PresentationModuleProvidesFactory implements Provider<WebViewContract> {
  private final PresentationModule module;

  public PresentationModuleProvidesFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public WebViewContract get() {
    return proxyProvideWebViewContract(module);
  }

  public static WebViewContract proxyProvideWebViewContract(PresentationModule instance) {
    // Fails fast if the module returns null.
    return Preconditions.checkNotNull(instance.provideWebViewContract(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
