/*
 * Dagger members injector for PresenterActivity. The static injectPresenter writes the presenter
 * field directly, while injectMembers leaves the instance unchanged, so the presenter is set only
 * when injectPresenter is called.
 */
package app.mvp.presenter.view;

import androidx.annotation.NonNull;

import dagger.MembersInjector;

import app.mvp.presenter.Presenter;

public final class ActivityMembersInjector<P extends Presenter<?>> implements MembersInjector<PresenterActivity<P>> {
    public static <P extends Presenter<?>> void injectPresenter(@NonNull PresenterActivity<P> presenterActivity, @NonNull P presenter) {
        presenterActivity.presenter = presenter;
    }

    @Override
    public void injectMembers(PresenterActivity<P> instance) {
        // The presenter is set through injectPresenter.
    }
}
