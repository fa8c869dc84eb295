/*
 * Lets a host set up its presenter; PresenterActivity calls this on every resume.
 */
package app.mvp.presenter.view;

public interface PresenterHost {

    void bindPresenter();
}
