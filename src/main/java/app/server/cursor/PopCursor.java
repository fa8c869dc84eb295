/*
 * Maps the current cursor row to a Pop. It reads the pop table's name, city, country, country code
 * and coordinates by column name and assembles them through the Pop builder.
 */
package app.server.cursor;

import android.database.Cursor;

import app.database.CursorRow;
import app.pop.model.Pop;

public class PopCursor extends CursorRow<Pop> {
    public PopCursor(Cursor cursor) {
        super(cursor);
    }

    @Override
    public Pop createItem() {
        Pop.PopBuilder builder = Pop.builder();
        builder.setName(getString("pop_table_name"));
        builder.setCity(getString("pop_table_city"));
        builder.setCountry(getString("pop_table_country"));
        builder.setCountryCode(getString("pop_table_country_code"));
        builder.setLatitude(getDouble("pop_table_lat"));
        builder.setLongitude(getDouble("pop_table_lng"));
        return builder.build();
    }
}
