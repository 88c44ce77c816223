/*
 * Holds a source together with parallel index and name arrays, plus a set built from the names.
 */
package com.cyletec;
import kotlin.collections.EmptySet;

import java.util.Set;

public final class LookupTable {
    public final LookupSource source;
    public final int[] indices;
    public final String[] names;
    public final Set lookup;

    public LookupTable(LookupSource source, int[] indices, String[] names) {
        this.source = source;
        this.indices = indices;
        this.names = names;
        // The two arrays must have equal length. On a mismatch it logs and then throws; throw null
        // raises a NullPointerException.
        if (indices.length != names.length) {
            NPLogger.stringPlusAny("Check failed.");
            throw null;
        }
        // The set is built from the first name alone. It is empty when there are no names.
        this.lookup = names.length == 0 ? EmptySet.INSTANCE : SetFactory.of(names[0]);
    }
}
