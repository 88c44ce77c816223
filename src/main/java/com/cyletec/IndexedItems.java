/*
 * Holder for a map and a list; EMPTY shares the immutable empty collection constants for the
 * no-items case.
 */
package com.cyletec;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class IndexedItems {
    public static final IndexedItems EMPTY = new IndexedItems(Collections.EMPTY_MAP, Collections.EMPTY_LIST);
    public final Map map;
    public final List items;

    public IndexedItems(Map map, List input) {
        this.map = map;
        items = input;
    }
}
