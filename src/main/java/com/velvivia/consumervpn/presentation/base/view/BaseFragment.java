package com.velvivia.consumervpn.presentation.base.view;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import javax.inject.Inject;

import com.velvivia.consumervpn.presentation.mvp.Presenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment counterpart of BaseActivity: the presenter starts in onResume, detaches in onPause, and
 * stops in onDestroy only if the host activity is finishing.
 */
public abstract class BaseFragment<P extends Presenter<?>> extends Fragment implements PresenterView {

    @Inject
    public P presenter;
    private HashMap viewCache;

    @Override
    public void onResume() {
        super.onResume();
        onViewReady();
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
        // With no host activity, finishing stays null and checkNotNull throws instead of skipping
        // the stop.
        Activity activity = getActivity();
        Boolean finishing = null;
        if (activity != null) {
            finishing = Boolean.valueOf(activity.isFinishing());
        }
        Intrinsics.checkNotNull(finishing);
        if (finishing) {
            getPresenter().stop();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views are released here, so no lookup keeps a destroyed view alive.
        clearViewCache();
    }

    @Override
    public void onPause() {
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
