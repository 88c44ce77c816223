package com.cyletec;

import java.util.Objects;

/**
 * The outward and return queries and filter keys a cached connection
 * period was loaded with.
 */
public final class ScrollContext {
    public final String outwardsQuery;
    public final String returnQuery;
    public final String outwardsFilterKey;
    public final String returnFilterKey;

    public ScrollContext(String outwardsQuery, String returnQuery, String outwardsFilterKey, String returnFilterKey) {
        this.outwardsQuery = outwardsQuery;
        this.returnQuery = returnQuery;
        this.outwardsFilterKey = outwardsFilterKey;
        this.returnFilterKey = returnFilterKey;
    }

    public static ScrollContext copy$default(ScrollContext context, String outwardsQuery, String returnQuery,
            String outwardsFilterKey, String returnFilterKey, int mask) {
        return new ScrollContext(
                (mask & 1) != 0 ? context.outwardsQuery : outwardsQuery,
                (mask & 2) != 0 ? context.returnQuery : returnQuery,
                (mask & 4) != 0 ? context.outwardsFilterKey : outwardsFilterKey,
                (mask & 8) != 0 ? context.returnFilterKey : returnFilterKey);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScrollContext)) {
            return false;
        }
        ScrollContext that = (ScrollContext) other;
        return Objects.equals(outwardsQuery, that.outwardsQuery) && Objects.equals(returnQuery, that.returnQuery)
                && Objects.equals(outwardsFilterKey, that.outwardsFilterKey)
                && Objects.equals(returnFilterKey, that.returnFilterKey);
    }

    @Override
    public int hashCode() {
        return Objects.hash(outwardsQuery, returnQuery, outwardsFilterKey, returnFilterKey);
    }
}
