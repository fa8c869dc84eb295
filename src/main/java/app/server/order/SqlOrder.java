/*
 * Factory for SortClause values; ascending("name") yields column "name" with direction " ASC ",
 * spaces included.
 */
package app.server.order;

public abstract class SqlOrder {
    public static SortClause ascending(String column) {
        return new SortClause(column, " ASC ");
    }
}
