/*
 * Empty Dagger module; its constructor ignores the Application and provides no bindings.
 */
package component.module;

import android.app.Application;

import dagger.Module;

@Module
public final class ApplicationModule {

  public ApplicationModule(Application application) {
  }

}
