package com.cyletec;

import java.util.List;
import java.util.Set;

public abstract class CommonHelpersLibrary {
    /**
     * The default is returned only when the SetPairIterator yields nothing.
     */
    public static Object firstOrDefault(SetPair pair, String defaultValue) {
        Set first = pair.first;
        Set second = pair.second;
        SetPairIterator iterator = new SetPairIterator(pair, first, second);
        if (iterator.hasNext()) {
            return iterator.next();
        }
        return defaultValue;
    }

    // Drops matching elements after `end`, then every element in [start, end).
    public static void removeMatching(List list, ElementPredicate predicate, int start, int end) {
        // Walks from the tail so indexes still to be visited do not shift. The element at index
        // end is neither tested nor removed.
        int index = list.size();
        while (--index > end) {
            if (predicate.test(list.get(index))) {
                list.remove(index);
            }
        }
        while (--end >= start) {
            list.remove(end);
        }
    }

    // Moved here as they stood from CommonHelpers: uncalled members of other
    // roles, over LogUtil / TargetRange / RangeTarget / IndexedTarget, which stand nowhere.
    /**
     * Joins the arrays in order. It logs and returns null when the combined length would exceed
     * Integer.MAX_VALUE. The check runs before adding, so the sum itself never overflows.
     */
    public static byte[] concat(byte[]... arrays) {
        int total = 0;
        for (byte[] array : arrays) {
            if (total > Integer.MAX_VALUE - array.length) {
                LogUtil.error("exceeded size limit");
                return null;
            }
            total += array.length;
        }
        byte[] result = new byte[total];
        int offset = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    /**
     * True for the same object and false for a null other. Indexed targets overlap when they share
     * an index and the half-open spans [start, start + length) intersect: 2+3 and 4+1 overlap,
     * while 2+3 and 5+1 do not. A zero-length range starting inside the other span also counts.
     */
    public static final boolean overlaps(TargetRange range, TargetRange other) {
        if (range != other) {
            if (other != null) {
                RangeTarget otherTarget = other.target;
                RangeTarget target = range.target;
                if (!(target instanceof IndexedTarget) || !(otherTarget instanceof IndexedTarget)) {
                    return target.matches(otherTarget);
                }
                if (range.index == other.index) {
                    int start = range.start;
                    int otherStart = other.start;
                    if (start >= otherStart && start < other.length + otherStart || otherStart >= start && otherStart < start + range.length) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }
}
