package app.data.repo;

import java.util.List;

import app.data.model.MediaItem;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public interface SelectionRepository {
    /**
     * The selected items are read through getSelectedItems; the other calls signal only
     * completion.
     */
    Completable clearSelection();

    Completable deleteSelected();

    Maybe<List<MediaItem>> getSelectedItems();

    Completable selectAll();
}
