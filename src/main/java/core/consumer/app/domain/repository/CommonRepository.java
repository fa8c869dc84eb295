package core.consumer.app.domain.repository;

import app.data.model.Connection;

/**
 * Store of the connection settings and the last connection request, in the COMMON_SHARED_PREFERENCES file.
 */
public interface CommonRepository {

    /**
     * The connection settings: the stored ones, else the defaults (OpenVPN over UDP on 1194).
     */
    Connection.Settings getConnectionSettings();

    /**
     * Where to connect: the last request stored, else the nearest server.
     */
    Connection.Request getConnectionRequest();

    /**
     * The next getConnectionRequest returns this value.
     */
    void setConnectionRequest(Connection.Request connectionRequest);

    /**
     * The next getConnectionSettings returns this value.
     */
    void setConnectionSettings(Connection.Settings connectionSettings);
}
