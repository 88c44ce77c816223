/*
 * Live set view over a HashTrieMap: mode 0 acts as the entry set and any other mode as the key
 * set. Size, clear, contains, iteration and removal all read or change the backing map directly,
 * and add is refused in both modes.
 */
package com.cyletec;

import java.util.Iterator;
import java.util.Map;

public final class MapViewCollection extends SizedSet {

    public final int mode;
    public final HashTrieMap map;

    public MapViewCollection(int i, HashTrieMap map) {
        super(0);
        this.mode = i;
        this.map = map;
    }

    @Override
    public final int getSize() {
        switch (this.mode) {
            case 0:
                return this.map.getSize();
            // Both views have one element per mapping, so size is the map's size either way.
            default:
                return this.map.getSize();
        }
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.mode) {
            case 0:
                Map.Entry element = (Map.Entry) obj;
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.mode) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.mode) {
            case 0:
                // A null from get is confirmed with containsKey, so an entry (k, null) matches
                // only if k is actually present in the map.
                if (obj instanceof Map.Entry) {
                    Map.Entry element = (Map.Entry) obj;
                    HashTrieMap source = this.map;
                    Object value = source.get(element.getKey());
                    if (value != null) {
                        if (value.equals(element.getValue())) {
                            return true;
                        }
                    } else if (element.getValue() == null && source.containsKey(element.getKey())) {
                        return true;
                    }
                }
                return false;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                HashTrieMap source = this.map;
                return new CompositeIterator(source);
            default:
                // The key iterator starts with eight fresh node iterators, which go to
                // KeysIterator together with the map.
                NodeIterator[] nodeIterators = new NodeIterator[8];
                for (int i = 0; i < 8; i++) {
                    nodeIterators[i] = new SimpleNodeIterator(1);
                }
                return new KeysIterator(this.map, nodeIterators);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.mode) {
            case 0:
                if (obj instanceof Map.Entry) {
                    Map.Entry element = (Map.Entry) obj;
                    // An entry is removed only when its key maps to the entry's value, through
                    // map.remove(key, value).
                    return this.map.remove(element.getKey(), element.getValue());
                }
                return false;
            default:
                HashTrieMap source = this.map;
                // The containsKey check supplies the boolean result, because the return value of
                // remove is not used here.
                if (!source.containsKey(obj)) {
                    return false;
                }
                source.remove(obj);
                return true;
        }
    }
}
