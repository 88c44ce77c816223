/*
 * Keeps a map sorted by Comparable key, storing the smallest keys as ArrayMapEntry objects in a
 * 16-slot array and any larger ones in a TreeMap created on demand. Reads binary-search the array
 * first and only then consult the overflow map. An insert into a full array pushes its last entry
 * into the overflow, and a removal from the array pulls the overflow's smallest entry back in, so
 * every overflow key sorts after every array key. When readOnly is set, each mutator first calls
 * ensureMutable.
 */
package com.cyletec;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Sorted map that keeps up to 16 entries in a sorted array and any further entries in an overflow map.
 */
public final class ArraySortedMap extends AbstractMap {

    /**
     * Slots 0..entryCount-1 hold entries in ascending key order; allocated with 16 slots on the
     * first insert and set to null again by clear.
     */
    public Object[] entries;

    /**
     * Number of used array slots, from 0 to 16.
     */
    public int entryCount;

    /**
     * Built on the first entrySet call and then reused.
     */
    public volatile EntrySetView entrySetCache;

    public boolean readOnly;

    /**
     * Starts as the shared immutable empty map; overflowTreeMap swaps in a TreeMap once an entry
     * first spills over.
     */
    public Map overflow = Collections.EMPTY_MAP;

    /**
     * Replaced together with overflow by overflowTreeMap; until then it is the same empty map.
     */
    public Map descendingOverflow = overflow;

    @Override
    public final Set entrySet() {
        if (entrySetCache == null) {
            entrySetCache = new EntrySetView(3, this);
        }

        return entrySetCache;
    }

    /**
     * Two maps of this class with the same array fill are compared slot by slot and then by
     * overflow; any other map falls back to AbstractMap.equals.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof ArraySortedMap)) {
            return super.equals(other);
        }

        ArraySortedMap otherMap = (ArraySortedMap) other;
        int size = size();
        if (size != otherMap.size()) {
            return false;
        }

        int entryCnt = entryCount;
        // Equal sizes but different array fills mean the entries are split differently, so only a
        // whole entry-set comparison can decide.
        if (entryCnt != otherMap.entryCount) {
            return entrySet().equals(otherMap.entrySet());
        }

        for (int i = 0; i < entryCnt; i++) {
            if (!entryAt(i).equals(otherMap.entryAt(i))) {
                return false;
            }
        }

        // When overflow holds entries, the overflow maps are compared as well.
        if (entryCnt != size) {
            return overflow.equals(otherMap.overflow);
        }

        return true;
    }

    public final void ensureMutable() {
        if (!readOnly) {
            return;
        }

        // Only reached when readOnly is true.
        ErrorReporter2.reportReadOnly();
    }

    public final SortedMap overflowTreeMap() {
        ensureMutable();

        // Replacement happens only while the overflow is empty and not yet a TreeMap, so an
        // existing TreeMap and its entries are kept.
        if (overflow.isEmpty() && !(overflow instanceof TreeMap)) {
            TreeMap map = new TreeMap();
            overflow = map;
            descendingOverflow = map.descendingMap();
        }

        return (SortedMap) overflow;
    }

    @Override
    public final Object put(Object key, Object value) {
        return putSorted((Comparable) key, value);
    }

    @Override
    public final Object remove(Object key) {
        ensureMutable();
        Comparable compKey = (Comparable) key;
        int index = indexOf(compKey);

        // A key found in the array is removed through removeAt, which refills the array; otherwise
        // the overflow is skipped while it is empty.
        return index >= 0 ? removeAt(index) : overflow.isEmpty() ? null : overflow.remove(compKey);
    }

    @Override
    public final int size() {
        return entryCount + overflow.size();
    }

    @Override
    public final void clear() {
        ensureMutable();
        if (entryCount != 0) {
            // Dropping the array makes the next put allocate a fresh one.
            entries = null;
            entryCount = 0;
        }

        if (!overflow.isEmpty()) {
            overflow.clear();
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        Comparable compKey = (Comparable) key;
        int index = indexOf(compKey);

        return index >= 0 || this.overflow.containsKey(compKey);
    }

    @Override
    public final Object get(Object key) {
        Comparable compKey = (Comparable) key;
        int index = indexOf(compKey);

        // A negative index means the key is not in the array, so the overflow map decides,
        // including the null for a missing key.
        return index >= 0 ? ((ArrayMapEntry) entries[index]).value : overflow.get(compKey);
    }

    public final ArrayMapEntry entryAt(int index) {
        // Checked against entryCount, not the array length, so unused slots are never returned.
        if (index >= entryCount) {
            throw new ArrayIndexOutOfBoundsException(index);
        }
        return (ArrayMapEntry) entries[index];
    }

    public final Set overflowEntrySet() {
        return overflow.isEmpty() ? Collections.EMPTY_SET : overflow.entrySet();
    }

    @Override
    public final int hashCode() {
        // Adds each array entry's hash to the overflow map's hash, which for a TreeMap is itself a
        // sum of entry hashes.
        int hash = 0;
        for (int i = 0; i < entryCount; i++) {
            hash += entries[i].hashCode();
        }

        if (overflow.size() > 0) {
            hash += overflow.hashCode();
        }

        return hash;
    }

    /**
     * Returns the key's slot, or -(insertionPoint + 1) when it is absent. Example: a full array
     * and a key above the last one give -(15 + 2) = -17, insertion point 16.
     */
    public final int indexOf(Comparable key) {
        int high = entryCount - 1;
        int low = 0;
        int mid;

        // Checking the last entry first settles keys at or beyond the end with one comparison. An
        // empty array skips this and the loop and returns -1, insertion point 0.
        if (high >= 0) {
            int cmp = key.compareTo(((ArrayMapEntry) entries[high]).key);
            if (cmp > 0) {
                return -(high + 2);
            }
            if (cmp == 0) {
                return high;
            }
        }

        while (low <= high) {
            mid = (low + high) / 2;

            int cmp = key.compareTo(((ArrayMapEntry) entries[mid]).key);

            if (cmp < 0) {
                high = mid - 1;
                continue;
            }

            if (cmp > 0) {
                low = mid + 1;
                continue;
            }

            return mid;
        }

        return -(low + 1);
    }

    public final Object putSorted(Comparable key, Object value) {
        ensureMutable();

        int index = indexOf(key);
        if (index >= 0) {
            // An existing array key keeps its slot and returns what the entry's setValue returns.
            return ((ArrayMapEntry) entries[index]).setValue(value);
        }

        ensureMutable();

        if (entries == null) {
            entries = new Object[16];
        }

        // Turns indexOf's negative result back into a slot; for example, -4 becomes 3.
        int insertionPoint = -(index + 1);

        // Slot 16 means the key sorts after all 16 array entries, so it goes straight to the
        // overflow map and returns that map's previous value.
        if (insertionPoint >= 16) {
            return overflowTreeMap().put(key, value);
        }

        // When the array is full, its largest entry moves to the overflow first, and entryCount
        // drops so that it is back at 16 after the increment below.
        if (entryCount == 16) {
            ArrayMapEntry lastEntry = (ArrayMapEntry) entries[15];
            entryCount--;
            overflowTreeMap().put(lastEntry.key, lastEntry.value);
        }

        // Shifts slots insertionPoint..14 right by one. For insertion point 3, that moves 12
        // entries into slots 4..15.
        System.arraycopy(entries, insertionPoint, entries, insertionPoint + 1, 15 - insertionPoint);
        entries[insertionPoint] = new ArrayMapEntry(this, key, value);
        entryCount++;

        return null;
    }

    public final Object removeAt(int index) {
        ensureMutable();

        Object value = ((ArrayMapEntry) entries[index]).value;
        // Closes the gap by moving the later entries left by one slot.
        System.arraycopy(entries, index + 1, entries, index, entryCount - index - 1);
        entryCount--;

        // The TreeMap's first entry is its smallest key, so moving it into the freed last slot
        // keeps the array holding the smallest keys.
        if (!overflow.isEmpty()) {
            Iterator iterator = overflowTreeMap().entrySet().iterator();
            Entry entry = (Entry) iterator.next();
            entries[entryCount] = new ArrayMapEntry(this, (Comparable) entry.getKey(), entry.getValue());
            entryCount++;
            iterator.remove();
        }

        return value;
    }
}
