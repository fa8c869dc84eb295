package com.velvivia.consumervpn.presentation.mvp;

public interface Presenter<View> {

    void start();

    void attach(View view);

    void setView(View view);

    View getView();

    void detach();

    void stop();

    final class PresenterUtils {
        public static <View> void setView(Presenter<View> presenter, View view) {
            presenter.setView(view);
        }

        /**
         * Only calls detach when a view is set, so calling this twice or before attach never
         * reaches detach.
         */
        public static <View> void detachIfAttached(Presenter<View> presenter) {
            if (presenter.getView() != null) {
                presenter.detach();
            }
        }

        /**
         * Drops the view reference without calling detach.
         */
        public static <View> void clearView(Presenter<View> presenter) {
            presenter.setView(null);
        }
    }
}
