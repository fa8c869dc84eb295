package core.consumer.app.domain.repository;

import app.data.model.CommentSort;

/**
 * Store of the connection settings and the last connection request, in the COMMON_SHARED_PREFERENCES file.
 */
public interface CommonRepository {

    /**
     * The connection settings: the stored ones, else the defaults (OpenVPN over UDP on 1194).
     */
    CommentSort.SortField getConnectionSettings();

    /**
     * Where to connect: the last request stored, else the nearest server.
     */
    CommentSort.SortDirection getConnectionRequest();

    void setConnectionRequest(CommentSort.SortDirection connectionRequest);

    void setConnectionSettings(CommentSort.SortField connectionSettings);
}
