package app.vpn.update;

import n.e0.g_2;
import n.y.d.k_2;

/**
 * Orders strings by how well they match a search query.
 */
public final class QueryComparison {
    public static final Companion Companion = new Companion(null);

    public static final int compareByQuery(String left, String right, String query) {
        return Companion.compareByQuery(left, right, query);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(n.y.d.g_2 marker) {
            this();
        }

        // Strings starting with the query sort first, then strings containing it
        public final int compareByQuery(String left, String right, String query) {
            k_2.e(left, "left");
            k_2.e(right, "right");
            k_2.e(query, "query");
            // A case-sensitive prefix test on each side.
            boolean leftStarts = g_2.y(left, query, false, 2, null);
            boolean rightStarts = g_2.y(right, query, false, 2, null);
            if (leftStarts && !rightStarts) {
                return -1;
            }
            if (leftStarts || !rightStarts) {
                // When both start with the query, ordering is plain lexical. When neither does but
                // one contains it, the difference of compareTo results is returned; otherwise they
                // count as equal.
                return (leftStarts && rightStarts) ? left.compareTo(right) : (g_2.D(left, query, false, 2, null) || g_2.D(right, query, false, 2, null)) ? (left.compareTo(query) - right.compareTo(query)) + 0 : 0;
            }
            return 1;
        }
    }
}
