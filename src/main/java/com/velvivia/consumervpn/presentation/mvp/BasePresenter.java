package com.velvivia.consumervpn.presentation.mvp;

/**
 * Holds the presenter's view between attach and detach; start and stop do nothing here. The
 * screens' presenters extend it.
 */
public abstract class BasePresenter<View> implements Presenter<View> {

    /**
     * Null before attach and after detach, so async callbacks must check getView().
     */
    private View view;

    @Override
    public void start() {
    }

    @Override
    public void attach(View view) {
        setView(view);
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void detach() {
        // After detach, late callbacks see a null view.
        setView(null);
    }

    @Override
    public void stop() {
    }
}
