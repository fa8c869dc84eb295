/*
 * Turns each cursor row of a server query into a ServerJoin. It combines a Server, a Ping carrying
 * the server's name, and the serverCapacity column as the capacity average. Optional status and
 * ping columns are probed with getColumnIndex first and get a default when absent. The name, pop,
 * ip and serverCapacity columns are read unconditionally.
 */
package app.server.cursor;

import android.database.Cursor;

import app.database.CursorRow;
import app.server.model.ServerJoin;
import app.pop.model.Ping;
import app.pop.model.Server;

public class ServerJoinCursor extends CursorRow<ServerJoin> {
    public ServerJoinCursor(Cursor cursor) {
        super(cursor);
    }

    private Ping buildPing() {
        Ping.PingBuilder builder = Ping.builder();
        builder.setName(getString("server_table_name"));
        builder.setPing(readPing());
        return builder.build();
    }

    private int readPing() {
        // Gives 0 when the result set has no ping column, e.g. when the query does not join ping
        // data.
        return getCursor().getColumnIndex("ping_table_ping") != -1 ? getInteger("ping_table_ping") : 0;
    }

    private boolean readMaintenance() {
        return getCursor().getColumnIndex("server_status_table_maintenance") != -1
                && getLong("server_status_table_maintenance") == 1;
    }

    private long readScheduled() {
        return getCursor().getColumnIndex("server_status_table_scheduled") != -1
                ? getLong("server_status_table_scheduled") : 0;
    }

    private Server buildServer() {
        Server.ServerBuilder builder = Server.builder();
        builder.setName(getString("server_table_name"));
        builder.setPop(getString("server_table_pop"));
        builder.setIpAddress(getString("server_status_table_ip"));
        builder.setMaintenance(readMaintenance());
        builder.setScheduledMaintenance(readScheduled());
        builder.setExists(readExists());
        return builder.build();
    }

    private boolean readExists() {
        // Without the exists column the result is false. When the column is present it is read
        // with true as the fallback default, unlike ServerCursor, which uses plain getBoolean.
        return getCursor().getColumnIndex("server_status_table_exists") != -1
                && getBooleanOrDefault("server_status_table_exists", true);
    }

    @Override
    public ServerJoin createItem() {
        ServerJoin.ServerJoinBuilder builder = ServerJoin.builder();
        builder.server(buildServer());
        builder.ping(buildPing());
        builder.capacityAverage(getInteger("serverCapacity"));
        return builder.build();
    }
}
