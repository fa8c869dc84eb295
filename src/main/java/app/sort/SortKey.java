/*
 * Lists the columns pop entries can be sorted by, each mapped to the name passed to SortClause.
 */
package app.sort;

public enum SortKey {

    COUNTRY("pop_table_country"),
    CITY("pop_table_city"),
    NAME("pop_table_name");

    private final String tableName;

    SortKey(String tableName) {
        this.tableName = tableName;
    }

    public final String getTableName() {
        return tableName;
    }
}
