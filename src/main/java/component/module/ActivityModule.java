/*
 * Dagger module carrying the current activity, used only to build a LicenseHelper for it;
 * LicenseComponentHolder creates a new one per injection.
 */
package component.module;

import androidx.appcompat.app.AppCompatActivity;

import dagger.Module;
import dagger.Provides;

import app.navigation.LicenseHelper;
import app.navigation.LicenseHelperImpl;

@Module
public final class ActivityModule {

  private final AppCompatActivity activity;

  public ActivityModule(AppCompatActivity activity) {
    this.activity = activity;
  }

  @Provides
  public final LicenseHelper provideLicenseHelper() {
    return new LicenseHelperImpl(activity);
  }

}
