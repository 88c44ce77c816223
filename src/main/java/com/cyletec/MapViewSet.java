/*
 * A set view over a HashTable that acts as the entry set when kind is 0 and as the key set for any
 * other kind. Every operation reads or writes the backing map directly, so clearing or removing
 * through the view changes the map, and size always reports the map's count. Lookups go through
 * findNode and removals through removeNode, while iteration is handed to a HashIterator built with
 * the map and 0 or 1 to match this view.
 */
package com.cyletec;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapViewSet extends AbstractSet {
    public final int kind;
    public final HashTable map;

    public MapViewSet(HashTable map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final void clear() {
        switch (kind) {
            case 0:
                map.clear();
                return;
            default:
                map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object o) {
        switch (kind) {
            case 0: {
                boolean found = false;
                // An entry counts as present only when its key is found and the stored value is
                // the same reference or equal to it; a non-entry or an entry with a null key gives
                // false.
                if (o instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) o;
                    Object key = entry.getKey();
                    HashNode match = null;
                    HashNode node;
                    if (key != null) {
                        // A ClassCastException from findNode means the key cannot be compared with
                        // the map's keys, so it is treated as absent rather than thrown.
                        try {
                            node = map.findNode(key, false);
                        } catch (ClassCastException e) {
                            node = null;
                        }
                    } else {
                        node = null;
                    }
                    if (node != null) {
                        Object nodeValue = node.value;
                        Object value = entry.getValue();
                        if (nodeValue == value || nodeValue != null && nodeValue.equals(value)) {
                            match = node;
                        }
                    }
                    if (match != null) {
                        found = true;
                    }
                }
                return found;
            }
            default:
                // In the key view, membership is simply the map's own key check.
                return map.containsKey(o);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return new HashIterator(map, 0);
            default:
                return new HashIterator(map, 1);
        }
    }

    @Override
    public final boolean remove(Object o) {
        HashNode match = null;
        boolean removed = false;
        switch (kind) {
            case 0:
                if (o instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) o;
                    Object key = entry.getKey();
                    HashNode node;
                    if (key != null) {
                        try {
                            node = map.findNode(key, false);
                        } catch (ClassCastException e) {
                            node = null;
                        }
                    } else {
                        node = null;
                    }
                    if (node != null) {
                        Object nodeValue = node.value;
                        Object value = entry.getValue();
                        if (nodeValue == value || nodeValue != null && nodeValue.equals(value)) {
                            match = node;
                        }
                    }
                    // Entry removal deletes the node only when key and value both match, e.g.
                    // removing (k, 2) while k maps to 1 leaves the map unchanged and returns
                    // false.
                    if (match != null) {
                        map.removeNode(match, true);
                        removed = true;
                    }
                }
                return removed;
            default:
                // In the key view, a null key is never looked up and a key of an incomparable type
                // is caught, so both return false without touching the map.
                if (o != null) {
                    try {
                        match = map.findNode(o, false);
                    } catch (ClassCastException e) {
                        // a key of another type is not in the map
                    }
                }
                if (match != null) {
                    map.removeNode(match, true);
                }
                // True exactly when a node was found and removed.
                return match != null ? true : removed;
        }
    }

    @Override
    public final int size() {
        switch (kind) {
            case 0:
                // Both views report the map's entry count, since each key belongs to one entry.
                return map.size;
            default:
                return map.size;
        }
    }
}
