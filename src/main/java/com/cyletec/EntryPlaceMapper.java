package com.cyletec;

import java.util.Map;
import java.util.function.Function;

/**
 * Stand-in written from its callers: one stream mapping function whose work is picked by kind.
 * 7 writes a map entry as a query field (PlaceQueryFormatter), 15 reads a probability entry's
 * count (ProbabilityReport). The callers show no body for the other kinds they build (13, 20, 21).
 * Kind 23 (WorkScheduler, SDK engine) stands in EntryPlaceMapperLibrary.
 */
public final class EntryPlaceMapper implements Function {
    public final int kind;

    public EntryPlaceMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 7:
                return PlaceQueryFormatter.toQueryField((Map.Entry) value);
            case 15:
                return ((ProbabilityReport.ProbabilityEntry) value).getCount();
            default:
                throw new IllegalArgumentException(String.valueOf(this.kind));
        }
    }
}
