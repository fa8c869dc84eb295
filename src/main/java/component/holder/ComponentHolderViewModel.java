/*
 * Keeps one LicenseSubcomponent per activity in an AndroidX ViewModel, so it outlives
 * configuration changes of that activity; LicenseComponentHolder fills it lazily on first
 * injection.
 */
package component.holder;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import component.graph.LicenseSubcomponent;

/**
 * Stores the activity sub-component matching the lifecycle of the actual Activity instance.
 */
public final class ComponentHolderViewModel extends ViewModel {

  public static final Companion Companion = new Companion();

  private LicenseSubcomponent component;

  @Override
  protected void onCleared() {
    // Releases the subcomponent, and with it the presentation graph, once the activity is finished
    // for good.
    component = null;
    super.onCleared();
  }

  public final LicenseSubcomponent getComponent() {
    return component;
  }

  public final void setComponent(LicenseSubcomponent component) {
    this.component = component;
  }

  public static final class Companion {
    private Companion() {}

    /**
     * Returns the ViewModel scoped to the given activity, creating it on first request.
     */
    public final <C extends AppCompatActivity> ComponentHolderViewModel obtain(C context) {
      return ViewModelProviders.of(context).get(ComponentHolderViewModel.class);
    }
  }

}
