/*
 * Key-set view over a multimap's map from keys to value collections. Reads go straight to the map
 * and its keySet. Removals also lower the owner's totalSize, which keeps that value count correct
 * across all keys.
 */
package com.cyletec;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class MapKeySetView extends AbstractSetBase {
    public final MultimapBase owner;
    public final Map map;

    public MapKeySetView(MultimapBase multimapBase, Map map) {
        Objects.requireNonNull(multimapBase);
        this.owner = multimapBase;
        map.getClass();
        this.map = map;
    }

    @Override
    public final void clear() {
        // Keys are removed one at a time through the iterator instead of map.clear(), so the
        // iterator's remove handles each entry.
        KeySetIterator keySetIterator = (KeySetIterator) iterator();
        while (keySetIterator.hasNext()) {
            keySetIterator.next();
            keySetIterator.remove();
        }
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || this.map.keySet().equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        Iterator it = this.map.entrySet().iterator();
        return new KeySetIterator(this, it);
    }

    @Override
    public final boolean remove(Object obj) {
        // Example: removing a key that holds 3 values clears that collection, lowers totalSize by
        // 3 and returns true. A key with an empty collection is still removed from the map, but
        // the call returns false.
        Collection collection = (Collection) this.map.remove(obj);
        if (collection == null) {
            return false;
        }
        int size = collection.size();
        // The collection is emptied as well as unmapped, so any other holder of this collection
        // sees it empty.
        collection.clear();
        this.owner.totalSize -= size;
        return size > 0;
    }

    @Override
    public final int size() {
        return this.map.size();
    }
}
