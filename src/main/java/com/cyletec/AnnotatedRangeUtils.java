/*
 * Cuts the annotation ranges of a ReferenceKey down to a window of its text, optionally keeping
 * only ranges whose item passes a filter. Kept ranges are clamped to the window and shifted so
 * their offsets count from the window start.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.List;

import kotlin.ranges.RangesKt;

public abstract class AnnotatedRangeUtils {
    public static final int NONE = 0;

    static {
        new ReferenceKey("");
    }

    /**
     * Returns null for an empty window or when the key has no annotations; when the window starts
     * at 0 and reaches the end of the text, the original list comes back as is if there is no
     * filter.
     */
    public static final List clipRanges(ReferenceKey referenceKey, int start, int end, ItemFilter filter) {
        if (start == end) {
            return null;
        }
        List list = referenceKey.annotations;
        if (list == null) {
            return null;
        }
        if (start != 0 || end < referenceKey.text.length()) {
            ArrayList result = new ArrayList(list.size());
            int size = list.size();
            for (int index = 0; index < size; index++) {
                Range2 range = (Range2) list.get(index);
                if (filter != null ? ((Boolean) filter.invoke(range.item)).booleanValue() : true) {
                    int rangeStart = range.start;
                    int rangeEnd = range.end;
                    if (overlaps(start, end, rangeStart, rangeEnd)) {
                        // Example: window 2..5 and a range 4..8 give 4..5 after clamping, stored
                        // as 2..3.
                        result.add(new Range2(range.tag, RangesKt.coerceIn(rangeStart, start, end) - start, RangesKt.coerceIn(rangeEnd, start, end) - start, range.item));
                    }
                }
            }
            return result;
        }
        if (filter == null) {
            return list;
        }
        ArrayList filtered = new ArrayList(list.size());
        int size = list.size();
        for (int index = 0; index < size; index++) {
            Object entry = list.get(index);
            if (((Boolean) filter.invoke(((Range2) entry).item)).booleanValue()) {
                filtered.add(entry);
            }
        }
        return filtered;
    }

    public static final boolean overlaps(int start, int end, int rangeStart, int rangeEnd) {
        // True when the half-open spans intersect, or when either span is empty and both start at
        // the same offset, so a zero-length range at 3 matches window 3..6 but one at 6 does not.
        return (start < rangeEnd & rangeStart < end) | (start == end | rangeStart == rangeEnd) & (start == rangeStart);
    }
}
