package app.vpn.update;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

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

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        // Strings starting with the query sort first, then strings containing it
        public final int compareByQuery(String left, String right, String query) {
            Intrinsics.checkNotNullParameter(left, "left");
            Intrinsics.checkNotNullParameter(right, "right");
            Intrinsics.checkNotNullParameter(query, "query");
            // A case-sensitive prefix test on each side.
            boolean leftStarts = left.startsWith(query);
            boolean rightStarts = right.startsWith(query);
            if (leftStarts && !rightStarts) {
                return -1;
            }
            if (leftStarts || !rightStarts) {
                // When both start with the query, ordering is plain lexical. When neither does, one
                // containing it comes first; when both contain it, the difference of compareTo
                // results is returned; otherwise they count as equal.
                return (leftStarts && rightStarts) ? left.compareTo(right) : (left.contains(query) && right.contains(query)) ? (left.compareTo(query) - right.compareTo(query)) + 0 : Boolean.compare(right.contains(query), left.contains(query));
            }
            return 1;
        }
    }
}
