/*
 * Stores columnInfoSpec under str, replacing any earlier entry, then returns a fresh empty HashSet
 * sized by i.
 */
package com.cyletec;

import java.util.HashMap;
import java.util.HashSet;

public abstract class MapSetHelper {
    public static HashSet putAndCreateSet(HashMap hashMap, String str, ColumnInfoSpec columnInfoSpec, int i) {
        hashMap.put(str, columnInfoSpec);
        return new HashSet(i);
    }
}
