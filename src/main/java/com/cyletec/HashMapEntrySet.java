/*
 * Provides a set view over an OrderedTreeMap in one of two modes. Kind 0 acts as the entry set and
 * compares whole Map.Entry objects, and any other kind acts as the key set. Both modes write
 * through to the map, and clear and size work on the map directly. Iteration uses TreeMapIterator
 * in mode 0 or 1 to match.
 */
package com.cyletec;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class HashMapEntrySet extends AbstractSet {

    public final int kind;
    public final OrderedTreeMap map;

    public HashMapEntrySet(OrderedTreeMap keySet, int i) {
        super();
        this.kind = i;
        this.map = keySet;
    }

    @Override
    public final void clear() {
        switch (this.kind) {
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
        int i = this.kind;
        OrderedTreeMap keySet = this.map;
        switch (i) {
            case 0:
                boolean z = obj instanceof Map.Entry;
                boolean z2 = false;
                if (z) {
                    Map.Entry entry = (Map.Entry) obj;
                    Object key = entry.getKey();
                    TreeNode node = null;
                    // A null key is never looked up, and a key the map cannot compare throws
                    // ClassCastException and counts as absent. Both cases return false.
                    if (key != null) {
                        try {
                            node = keySet.find(key, false);
                        } catch (ClassCastException e) {
                            node = null;
                        }
                    }
                    // An entry matches only if its key is present and the values are equal by
                    // Objects.equals, so a stored null matches a null value. For example, the
                    // entry (k, 2) is not contained when k maps to 3.
                    if (node != null && Objects.equals(node.value, entry.getValue())) {
                        z2 = true;
                    }
                    if (z2) {
                        return true;
                    }
                }
                return false;
            default:
                return keySet.containsKey(obj);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new TreeMapIterator(this.map, 0);
            default:
                return new TreeMapIterator(this.map, 1);
        }
    }

    @Override
    public final boolean remove(Object obj) {
        int i = this.kind;
        OrderedTreeMap keySet = this.map;
        switch (i) {
            case 0:
                boolean z = obj instanceof Map.Entry;
                boolean z2 = false;
                // Objects that are not entries are rejected before any lookup.
                if (!z) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                Object key = entry.getKey();
                TreeNode node = null;
                if (key != null) {
                    try {
                        node = keySet.find(key, false);
                    } catch (ClassCastException e) {
                        node = null;
                    }
                }
                if (node != null && Objects.equals(node.value, entry.getValue())) {
                    z2 = true;
                }
                if (z2) {
                    // Removing the found node through removeInternal changes the backing map
                    // itself, not just this view.
                    keySet.removeInternal(node, true);
                    return true;
                }
                return false;
            default:
                TreeNode node2 = null;
                if (obj != null) {
                    try {
                        node2 = keySet.find(obj, false);
                    } catch (ClassCastException e) {
                        // a key of an incomparable type is treated as absent
                    }
                }
                // In key mode, a null key or one that cannot be compared removes nothing and
                // returns false. Otherwise the node is removed and true is returned.
                if (node2 != null) {
                    keySet.removeInternal(node2, true);
                }
                return node2 != null;
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                // Both modes report the map's size field, since each key has exactly one entry.
                return this.map.size;
            default:
                return this.map.size;
        }
    }
}
