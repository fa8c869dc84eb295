package app.data.repo;

import java.util.List;

import app.data.model.ServerLocation;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public interface SelectionRepository {
    /**
     * The server list: getSelectedItems gives the places to connect to, selectAll fetches the
     * list again, clearSelection schedules its periodic refresh and deleteSelected stops it.
     */
    Completable clearSelection();

    Completable deleteSelected();

    Maybe<List<ServerLocation>> getSelectedItems();

    Completable selectAll();
}
