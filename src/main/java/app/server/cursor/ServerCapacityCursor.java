/*
 * Maps a cursor row of the server-protocol table to a Capacity holding the capacity figure,
 * protocol id and server name. The builder's server setter throws NullPointerException if the name
 * column is null.
 */
package app.server.cursor;

import android.database.Cursor;

import app.database.CursorRow;
import app.server.model.Capacity;

public class ServerCapacityCursor extends CursorRow<Capacity> {
    public ServerCapacityCursor(Cursor cursor) {
        super(cursor);
    }

    @Override
    public Capacity createItem() {
        Capacity.CapacityBuilder builder = Capacity.builder();
        builder.capacity(getInteger("server_protocol_table_capacity"));
        builder.protocol(getInteger("server_protocol_table_protocol_id"));
        builder.server(getString("server_protocol_table_server_name"));
        return builder.build();
    }
}
