/*
 * Pairs a SortKey with a SortOrder and hands their table name and label to SortClause. Equality
 * and hashing depend only on the key and the order.
 */
package app.sort;

import app.server.order.SortClause;
import kotlin.jvm.internal.Intrinsics;

public final class SortPop extends SortClause {
    private final SortKey key;
    private final SortOrder order;

    public SortPop(SortKey key, SortOrder order) {
        super(key.getTableName(), order.getLabel());
        this.key = key;
        this.order = order;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        } else {
            if (that instanceof SortPop) {
                SortPop other = (SortPop)that;
                if (Intrinsics.areEqual(this.key, other.key) && Intrinsics.areEqual(this.order, other.order)) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public int hashCode() {
        // Combines the hashes as 31 * key hash + order hash, so objects that are equal under
        // equals get the same hash.
        int result = (key != null ? key.hashCode() : 0) * 31;
        int orderHash = order != null ? order.hashCode() : 0;
        return result + orderHash;
    }

    @Override
    public String toString() {
        return "SortPop(key=" + this.key + ", order=" + this.order + ")";
    }
}
