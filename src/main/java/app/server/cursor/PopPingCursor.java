/*
 * Turns each cursor row of a pop query into a PopJoin that pairs the pop with its ping result and
 * a server count. createItem builds the Pop, then a Ping carrying the same pop name, then reads
 * the serverCount column. That column is read with no presence check, so the query must supply it.
 */
package app.server.cursor;

import android.database.Cursor;

import app.database.CursorRow;
import app.server.model.PopJoin;
import app.pop.model.Ping;
import app.pop.model.Pop;

public class PopPingCursor extends CursorRow<PopJoin> {
    public PopPingCursor(Cursor cursor) {
        super(cursor);
    }

    private Ping buildPing() {
        Ping.PingBuilder builder = Ping.builder();
        builder.setPing(readPing());
        builder.setName(getString("pop_table_name"));
        return builder.build();
    }

    private int readPing() {
        // Falls back to 0 when the result set has no ping_table_ping column, so the same mapper
        // also serves queries that do not join the ping table.
        return getCursor().getColumnIndex("ping_table_ping") != -1 ? getInteger("ping_table_ping") : 0;
    }

    private Pop buildPop() {
        Pop.PopBuilder builder = Pop.builder();
        builder.setName(getString("pop_table_name"));
        builder.setCity(getString("pop_table_city"));
        builder.setCountry(getString("pop_table_country"));
        builder.setCountryCode(getString("pop_table_country_code"));
        builder.setLatitude(getDouble("pop_table_lat"));
        builder.setLongitude(getDouble("pop_table_lng"));
        return builder.build();
    }

    @Override
    public PopJoin createItem() {
        PopJoin.PopJoinBuilder builder = PopJoin.builder();
        builder.pop(buildPop());
        builder.ping(buildPing());
        builder.serverCount(getInteger("serverCount"));
        return builder.build();
    }
}
