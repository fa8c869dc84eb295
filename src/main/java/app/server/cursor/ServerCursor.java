/*
 * Maps a cursor row that joins the server table with server status to a Server. The maintenance,
 * scheduled and exists values are read through helpers that first check the column is present. A
 * row lacking status columns still maps, with maintenance and exists false and scheduled time 0.
 */
package app.server.cursor;

import android.database.Cursor;

import app.database.CursorRow;
import app.pop.model.Server;

public class ServerCursor extends CursorRow<Server> {
    public ServerCursor(Cursor cursor) {
        super(cursor);
    }

    private long readScheduled() {
        return getCursor().getColumnIndex("server_status_table_scheduled") != -1
                ? getLong("server_status_table_scheduled") : 0;
    }

    private boolean readExists() {
        return getCursor().getColumnIndex("server_status_table_exists") != -1
                && getBoolean("server_status_table_exists");
    }

    private boolean readMaintenance() {
        // Maintenance counts as on only when the stored number is exactly 1; 0 or any other number
        // gives false.
        return getCursor().getColumnIndex("server_status_table_maintenance") != -1
                && getLong("server_status_table_maintenance") == 1;
    }

    @Override
    public Server createItem() {
        Server.ServerBuilder builder = Server.builder();
        builder.setName(getString("server_table_name"));
        builder.setPop(getString("server_table_pop"));
        builder.setIpAddress(getString("server_status_table_ip"));
        builder.setMaintenance(readMaintenance());
        builder.setScheduledMaintenance(readScheduled());
        builder.setExists(readExists());
        return builder.build();
    }
}
