package app.data.repo;

import java.util.List;

import app.client.common.domain.model.MediaItem;

import m.a.b;
import m.a.i_2;

public interface SelectionRepository {
    /**
     * The selected items are read through getSelectedItems; the other calls signal only
     * completion.
     */
    b clearSelection();

    b deleteSelected();

    i_2<List<MediaItem>> getSelectedItems();

    b selectAll();
}
