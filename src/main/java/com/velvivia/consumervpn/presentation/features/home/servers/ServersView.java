/*
 * Presenter contract that takes a ServersListener through attach and detach, and exposes
 * operations for rows, header, message, placeholder and selection. ServersViewDefaults supplies
 * static attach, detach and destroy helpers that only delegate to Presenter.PresenterUtils.
 */
package com.velvivia.consumervpn.presentation.features.home.servers;

import com.velvivia.consumervpn.presentation.mvp.Presenter;

import java.util.List;

public interface ServersView extends Presenter<ServersListener> {

    void showCountryRow(CountryRow row);

    void showCityRow(CityRow serverCityRow);

    void showServerRow(ListItem serverDetailRow);

    void clearRows();

    void hideProgress();

    void showMessage(String message);

    void showHeader(ListMode header);

    /**
     * The wildcard accepts a list of any ListItem subtype, such as List<CityRow>.
     */
    void showRows(List<? extends ListItem> listItems);

    void showPlaceholder(PlaceholderRow item);

    void clearSelection();

    /**
     * Default implementations that forward to the base presenter.
     */
    final class ServersViewDefaults {
        /**
         * Hands the presenter and listener unchanged to the base helper.
         */
        public static void attachView(ServersView presenter, ServersListener view) {
            Presenter.PresenterUtils.attachView(presenter, view);
        }

        public static void detachView(ServersView presenter) {
            Presenter.PresenterUtils.detachView(presenter);
        }

        public static void destroyView(ServersView presenter) {
            Presenter.PresenterUtils.destroyView(presenter);
        }
    }
}
