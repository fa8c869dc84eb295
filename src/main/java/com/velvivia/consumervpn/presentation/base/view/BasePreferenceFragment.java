/*
 * Gives preference screens the same presenter lifecycle as the other base views. onResume calls
 * onViewReady, requires an injected presenter and starts it. onPause detaches it. onDestroy stops
 * it only if the host activity is finishing. onDestroyView also empties the view cache.
 */
package com.velvivia.consumervpn.presentation.base.view;

import android.app.Activity;

import androidx.preference.PreferenceFragmentCompat;

import java.util.HashMap;

import javax.inject.Inject;

import com.velvivia.consumervpn.presentation.mvp.Presenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BasePreferenceFragment<P extends Presenter<?>> extends PreferenceFragmentCompat
        implements PresenterView {

    @Inject
    public P presenter;
    private HashMap viewCache;

    @Override
    public void onResume() {
        super.onResume();
        onViewReady();
        // Passing mask 1 replaces the null message with the default text about bindPresenter().
        if (this.presenter == null) {
            throw new PresenterNotInitializedException(null, 1, null);
        }
        getPresenter().start();
    }

    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public P getPresenter() {
        P p = this.presenter;
        if (p != null) {
            return p;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void onDestroy() {
        // If there is no host activity, finishing stays null. Then checkNotNull throws, and the
        // stop and super.onDestroy are both skipped.
        Activity activity = getActivity();
        Boolean finishing = null;
        if (activity != null) {
            finishing = Boolean.valueOf(activity.isFinishing());
        }
        Intrinsics.checkNotNull(finishing);
        // Unboxing is safe here because the check above has already rejected null.
        if (finishing) {
            getPresenter().stop();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onPause() {
        // Detaching happens before super.onPause, while the fragment is still fully resumed.
        getPresenter().detach();
        super.onPause();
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

}
