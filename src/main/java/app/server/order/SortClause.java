/*
 * Pairs a column name with a direction string for one sort term; both are stored exactly as given,
 * with no validation.
 */
package app.server.order;

public class SortClause {
    private final String column;
    private final String direction;

    public SortClause(String column, String direction) {
        this.column = column;
        this.direction = direction;
    }

    public String column() {
        return column;
    }

    public String direction() {
        return direction;
    }
}
