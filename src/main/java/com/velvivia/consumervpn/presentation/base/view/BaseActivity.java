/*
 * Ties an injected presenter to the activity lifecycle. onResume runs onViewReady, checks that the
 * presenter is set, then starts it. onPause detaches it. onDestroy stops it only when the activity
 * is truly finishing, not when it is destroyed to be recreated.
 */
package com.velvivia.consumervpn.presentation.base.view;

import javax.inject.Inject;

import androidx.appcompat.app.AppCompatActivity;

import com.velvivia.consumervpn.presentation.mvp.Presenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity<P extends Presenter<?>> extends AppCompatActivity implements PresenterView {

    @Inject
    public P presenter;

    @Override
    protected void onDestroy() {
        if (isFinishing()) {
            getPresenter().stop();
        }
        super.onDestroy();
    }


    public final static class PresenterNotInitializedException extends RuntimeException {

        public PresenterNotInitializedException(String message) {
            super(message);
            Intrinsics.checkNotNullParameter(message, "message");
        }

        // Default-argument constructor: bit 0 of the mask selects the default message.
        public PresenterNotInitializedException(String message, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "Presenter needs to be initialized with bindPresenter()" : message);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        onViewReady();
        // The check comes after onViewReady, so the subclass hook still runs when injection never
        // happened.
        if (this.presenter == null) {
            throw new PresenterNotInitializedException(null, 1, null);
        }
        getPresenter().start();
    }

    public P getPresenter() {
        P p = this.presenter;
        if (p != null) {
            return p;
        }
        // This throws a descriptive error instead of returning null. The following throw only ends
        // the method without a return.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    protected void onPause() {
        // This uses getPresenter, so a missing presenter fails here too.
        getPresenter().detach();
        super.onPause();
    }
}
