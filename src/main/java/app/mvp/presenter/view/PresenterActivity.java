/*
 * Base activity that ties a presenter to the Android lifecycle. On each resume it asks the
 * subclass to bind a presenter through bindPresenter, fails if none was set, then starts it. Each
 * pause pauses the presenter, and destroy is forwarded only when the activity is finishing.
 */
package app.mvp.presenter.view;

import javax.inject.Inject;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import app.mvp.presenter.Presenter;

abstract public class PresenterActivity<P extends Presenter<?>> extends AppCompatActivity implements PresenterHost {

    @Inject
    public P presenter;

    @Override
    protected void onDestroy() {
        // Destroys the presenter only when the activity is really finishing, not when the system
        // tears it down to recreate it.
        if (this.isFinishing())
            this.getPresenter().destroy();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        this.getPresenter().pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bindPresenter();
        // Binding runs first, so a subclass that never assigns the field fails here with a clear
        // message.
        if (presenter == null)
            throw new UninitializedPresenterException();
        this.getPresenter().start();
    }

    @NonNull
    public P getPresenter() {
        return presenter;
    }

    public final static class UninitializedPresenterException extends RuntimeException {
        public UninitializedPresenterException(@NonNull String message) {
            super(message);
        }

        public UninitializedPresenterException() {
            this("Presenter needs to be initialized with bindPresenter()");
        }
    }
}
