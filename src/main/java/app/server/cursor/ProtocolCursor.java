/*
 * Maps a cursor row of the protocol table to a Protocol, copying id, name, cipher, port, protocol
 * text, scramble settings, hostname and remote id through the Protocol builder.
 */
package app.server.cursor;

import android.database.Cursor;

import app.database.CursorRow;
import app.pop.model.Protocol;

public class ProtocolCursor extends CursorRow<Protocol> {
    public ProtocolCursor(Cursor cursor) {
        super(cursor);
    }

    @Override
    public Protocol createItem() {
        Protocol.ProtocolBuilder builder = Protocol.builder();
        builder.setId(getInteger("protocol_table_id"));
        builder.setName(getString("protocol_table_name"));
        builder.setCipher(getString("protocol_table_cipher"));
        builder.setPort(getInteger("protocol_table_port"));
        builder.setProtocol(getString("protocol_table_protocol"));
        builder.setScrambleEnabled(getBoolean("protocol_table_scramble_enabled"));
        builder.setScrambleWord(getString("protocol_table_scramble_word"));
        // A null hostname or remote id in the row becomes an empty string, so the built Protocol
        // never receives null for these two fields.
        String hostname = getString("protocol_table_hostname") == null ? "" : getString("protocol_table_hostname");
        builder.setHostname(hostname);
        String remoteId = getString("protocol_table_remote_id") == null ? "" : getString("protocol_table_remote_id");
        builder.setRemoteId(remoteId);
        return builder.build();
    }
}
