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

        /**
         * The names ServersView's helpers call: attachView sets the view, detachView drops it,
         * destroyView detaches the presenter if a view is still set.
         */
        public static <View> void attachView(Presenter<View> presenter, View view) {
            setView(presenter, view);
        }

        public static <View> void detachView(Presenter<View> presenter) {
            clearView(presenter);
        }

        public static <View> void destroyView(Presenter<View> presenter) {
            detachIfAttached(presenter);
        }

        /**
         * The names ServerPickerPresenter's delegates call: attach sets the view, detach drops it,
         * destroy detaches the presenter if a view is still set.
         */
        public static <View> void attach(Presenter<View> presenter, View view) {
            setView(presenter, view);
        }

        public static <View> void detach(Presenter<View> presenter) {
            clearView(presenter);
        }

        public static <View> void destroy(Presenter<View> presenter) {
            detachIfAttached(presenter);
        }
    }

    /**
     * The same helpers under the names SupportPresenter's forwarders call.
     */
    final class DefaultImpls {
        public static <View> void attachView(Presenter<View> presenter, View view) {
            PresenterUtils.setView(presenter, view);
        }

        public static <View> void detachView(Presenter<View> presenter) {
            PresenterUtils.clearView(presenter);
        }

        public static <View> void destroy(Presenter<View> presenter) {
            PresenterUtils.detachIfAttached(presenter);
        }
    }
}
