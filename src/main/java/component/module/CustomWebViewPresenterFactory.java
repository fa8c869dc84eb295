/*
 * Supplies the custom web view presenter from PresentationModule. get calls the module's provide
 * method on every call and caches nothing here, and a null result throws NullPointerException with
 * the given message from Preconditions.checkNotNull.
 */
package component.module;

import com.vallazo.licenses.presentation.feature.customWebview.CustomWebViewPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CustomWebViewPresenterFactory implements Provider<CustomWebViewPresenter> {
  private final PresentationModule module;

  public CustomWebViewPresenterFactory(PresentationModule module) {
    this.module = module;
  }

  @Override
  public CustomWebViewPresenter get() {
    return proxyProvideCustomWebViewPresenter(module);
  }

  public static CustomWebViewPresenter proxyProvideCustomWebViewPresenter(PresentationModule instance) {
    return Preconditions.checkNotNull(instance.provideCustomWebViewPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
