/*
 * Finds candidate entries for a byte identifier in a map keyed by ByteSequence. Entries under the
 * empty key apply to every identifier, and entries under a five-byte key apply to identifiers that
 * begin with those bytes. lookup merges the two groups.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class PrefixLookup {

    public static final ByteSequence EMPTY_PREFIX = ByteSequence.copyOf(new byte[0]);

    public final HashMap index;

    public PrefixLookup(HashMap index) {
        this.index = index;
    }

    public final Iterable lookup(byte[] identifier) {
        ByteSequence emptyKey = EMPTY_PREFIX;
        HashMap index = this.index;
        List rawEntries = (List) index.get(emptyKey);
        List prefixedEntries;
        // Prefixed entries are keyed by the first five bytes of the identifier
        if (identifier.length >= 5) {
            int prefixLength = 5;
            int length = identifier.length;
            if (prefixLength > length) {
                prefixLength = length;
            }
            prefixedEntries = (List) index.get(new ByteSequence(prefixLength, identifier));
        } else {
            // Identifiers shorter than five bytes never match a prefixed group; e.g. a 4-byte
            // identifier sees only the empty-key entries.
            prefixedEntries = null;
        }
        if (rawEntries == null && prefixedEntries == null) {
            return new ArrayList();
        } else if (rawEntries == null) {
            return prefixedEntries;
        } else {
            // When both groups exist, they are combined in a ZippedIterable with the prefixed list
            // passed first. When only one exists, the map's own stored list is returned, not a
            // copy.
            return (Iterable) (prefixedEntries == null ? rawEntries : new ZippedIterable(this, prefixedEntries, rawEntries));
        }
    }
}
