/*
 * Base for DAOs whose queries take an optional ORDER BY suffix. The static orderBy delegates to a
 * single shared Companion, which joins the sort clauses into SQL text that callers append after a
 * query.
 */
package app.cache.dao;

import app.server.order.SortClause;
import app.database.BaseDao;

public abstract class SortableDao<T> extends BaseDao<T> {

  public static final Companion companion = new Companion();

  public static final String orderBy(final SortClause... orderFields) {
    return companion.buildOrderClause(orderFields);
  }

  public static final class Companion {

    private Companion() {
    }

    /**
     * Builds an ORDER BY clause from the given sort clauses, or an empty string if none are given.
     */
    public final String buildOrderClause(final SortClause... orderFields) {
      StringBuilder stringBuilder = new StringBuilder();
      // An empty array, such as a varargs call with no arguments, skips this block and yields an
      // empty string.
      if (!(orderFields.length == 0)) {
        stringBuilder.append(" ORDER BY ");
        int length = orderFields.length;

        // Each clause's column is followed directly by its direction, with nothing in between, so
        // any spacing must come from direction() itself. Clauses after the first are preceded by
        // ", "; for example, two clauses give " ORDER BY " followed by the first pair, a comma and
        // space, then the second pair.
        for (int i = 0; i < length; ++i) {
          if (i != 0) {
            stringBuilder.append(", ");
          }

          stringBuilder.append(orderFields[i].column());
          stringBuilder.append(orderFields[i].direction());
        }
      }

      return stringBuilder.toString();
    }
  }
}
