/*
 * Declares an MVP presenter that holds a nullable view, while DefaultImpls gives static defaults:
 * attaching sets the view, pausing clears it, and destroying pauses.
 */
package app.mvp.presenter;

import androidx.annotation.Nullable;

public interface Presenter<View> {

    void destroy();

    void pause();

    void setView(@Nullable View view);

    @Nullable
    View getView();

    void attachView(View view);

    void start();

    final class DefaultImpls {
        public static <View> void attachView(Presenter<View> presenter, View view) {
            presenter.setView(view);
        }

        public static <View> void destroy(Presenter<View> presenter) {
            // With these defaults, once pause has cleared the view, a later destroy does nothing.
            if (presenter.getView() != null) {
                presenter.pause();
            }
        }

        public static <View> void pause(Presenter<View> presenter) {
            presenter.setView(null);
        }
    }
}
