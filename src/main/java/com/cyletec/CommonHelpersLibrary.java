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
}
