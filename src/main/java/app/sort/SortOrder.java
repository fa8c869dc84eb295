/*
 * Sort directions, each with the text passed to SortClause, spaces included.
 */
package app.sort;

public enum SortOrder {

    ASC(" ASC "),
    DESC(" DESC ");

    private final String label;

    SortOrder(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }
}
