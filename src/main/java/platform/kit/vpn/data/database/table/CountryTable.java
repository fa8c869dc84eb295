package platform.kit.vpn.data.database.table;

import app.database.SqlDatabase;
import app.database.TableDefinition;

/**
 * Registered with the schema, but no query of the app reads or writes country_table, so there is no
 * table to create.
 */
public class CountryTable extends TableDefinition {

    @Override
    public String getTableName() {
        // Only the name is defined; onCreate creates nothing under it.
        return "country_table";
    }

    @Override
    public void onCreate(SqlDatabase db) {
    }
}
