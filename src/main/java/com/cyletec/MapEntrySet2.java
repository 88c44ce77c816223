/*
 * Presents the entries of one of four map types as a Set, chosen by kind and cast from the stored
 * map on each call. Kind 0 (IndexedMap) customizes only iteration and size, leaving add, clear,
 * contains and remove to AbstractSet's inherited defaults. Kinds 1 to 3 route membership and
 * mutation to FieldStore, SortedEntryStore or ArraySortedMap. Membership is value-based: an entry
 * counts as present when the map's value for its key matches the entry's value.
 */
package com.cyletec;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapEntrySet2 extends AbstractSet {
    /**
     * The values are 0 IndexedMap, 1 FieldStore, 2 SortedEntryStore and 3 ArraySortedMap. iterator
     * and size treat any value outside 0 to 2 as 3, and the other methods send any value outside 1
     * to 3 to the inherited default.
     */
    public final int kind;
    public final Map map;

    public MapEntrySet2(int i, Map map) {
        this.kind = i;
        this.map = map;
    }

    @Override // java.util.AbstractCollection, java.util.Set, java.util.Collection
    public boolean add(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                boolean present = contains(entry);
                if (!present) {
                    ((FieldStore) this.map).putComparable((Comparable) entry.getKey(), entry.getValue());
                }
                return !present;
            case 2:
                Map.Entry entry2 = (Map.Entry) obj;
                boolean present2 = contains(entry2);
                if (!present2) {
                    ((SortedEntryStore) this.map).putComparable((Comparable) entry2.getKey(), entry2.getValue());
                }
                return !present2;
            case 3:
                Map.Entry entry3 = (Map.Entry) obj;
                boolean present3 = contains(entry3);
                if (!present3) {
                    ((ArraySortedMap) this.map).putSorted((Comparable) entry3.getKey(), entry3.getValue());
                }
                return !present3;
            default:
                // For kind 0, AbstractCollection.add throws UnsupportedOperationException, so
                // entries cannot be added through the IndexedMap view.
                return super.add(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Set, java.util.Collection
    public void clear() {
        switch (this.kind) {
            case 1:
                ((FieldStore) this.map).clear();
                break;
            case 2:
                ((SortedEntryStore) this.map).clear();
                break;
            case 3:
                ((ArraySortedMap) this.map).clear();
                break;
            default:
                // For kind 0, AbstractCollection.clear walks the iterator and removes each entry
                // through it.
                super.clear();
                break;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean contains(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                Object existing = ((FieldStore) this.map).get(entry.getKey());
                Object value = entry.getValue();
                if (existing == value) {
                    return true;
                }
                return existing != null && existing.equals(value);
            case 2:
                Map.Entry entry2 = (Map.Entry) obj;
                Object existing2 = ((SortedEntryStore) this.map).get(entry2.getKey());
                Object value2 = entry2.getValue();
                if (existing2 == value2) {
                    return true;
                }
                return existing2 != null && existing2.equals(value2);
            case 3:
                Map.Entry entry3 = (Map.Entry) obj;
                Object existing3 = ((ArraySortedMap) this.map).get(entry3.getKey());
                Object value3 = entry3.getValue();
                if (existing3 == value3) {
                    return true;
                }
                return existing3 != null && existing3.equals(value3);
            default:
                return super.contains(obj);
        }
    }

    @Override // java.lang.Iterable, java.util.Collection
    public Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new IndexedMapIterator((IndexedMap) this.map);
            case 1:
                return new EntryIterator((FieldStore) this.map, 0);
            case 2:
                return new EntryIterator((SortedEntryStore) this.map, 1);
            default:
                return new EntryIterator((ArraySortedMap) this.map);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Set, java.util.Collection
    public boolean remove(Object obj) {
        switch (this.kind) {
            case 1:
                Map.Entry entry = (Map.Entry) obj;
                boolean present = contains(entry);
                if (present) {
                    ((FieldStore) this.map).remove(entry.getKey());
                }
                return present;
            case 2:
                Map.Entry entry2 = (Map.Entry) obj;
                boolean present2 = contains(entry2);
                if (present2) {
                    ((SortedEntryStore) this.map).remove(entry2.getKey());
                }
                return present2;
            case 3:
                Map.Entry entry3 = (Map.Entry) obj;
                boolean present3 = contains(entry3);
                if (present3) {
                    ((ArraySortedMap) this.map).remove(entry3.getKey());
                }
                return present3;
            default:
                // For kind 0, AbstractCollection.remove finds a matching entry by walking the
                // iterator and removes it through that iterator.
                return super.remove(obj);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        switch (this.kind) {
            case 0:
                // Kind 0 reads IndexedMap's count field directly instead of calling a size method.
                return ((IndexedMap) this.map).count;
            case 1:
                return ((FieldStore) this.map).size();
            case 2:
                return ((SortedEntryStore) this.map).size();
            default:
                return ((ArraySortedMap) this.map).size();
        }
    }
}
