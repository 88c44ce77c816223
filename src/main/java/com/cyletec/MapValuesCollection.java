/*
 * A live Collection view over the values of a StringKeyMap. Reads, removals and clear act directly
 * on the map, while add and addAll throw UnsupportedOperationException. Values are reached by
 * index through the map's indexOf, valueAt and removeAt, and size is read straight from the map's
 * size field.
 */
package com.cyletec;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesCollection implements Collection
{
    public final StringKeyMap map;

    public MapValuesCollection(StringKeyMap stringKeyMap) {
        this.map = stringKeyMap;
    }

    @Override
    public Iterator iterator() {
        return new ValueIterator(this.map, 1);
    }

    @Override
    public int size() {
        return map.size;
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public boolean contains(Object o) {
        // A negative index from indexOf means the value is absent.
        return map.indexOf(o) >= 0;
    }

    @Override
    public boolean remove(Object o) {
        // Removes only the one entry at the index indexOf returns, so a value held under several
        // keys loses one entry per call.
        StringKeyMap stringKeyMap = map;
        boolean modified = false;
        int n = stringKeyMap.indexOf(o);
        if (n >= 0)
        {
            this.map.removeAt(n);
            modified = true;
        }

        return modified;
    }

    @Override
    public boolean containsAll(Collection collection) {
        for (Object element : collection) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean removeAll(Collection collection) {
        StringKeyMap s = map;
        int size = s.size;
        boolean modified = false;

        // After removeAt(i), i and size are stepped back so the value now at i is checked too.
        // Example: values [a,b,a] and collection {a}: removes at 0, keeps b, removes at 1, leaving
        // [b].
        for (int i = 0; i < size; i++) {
            if (collection.contains(s.valueAt(i))) {
                s.removeAt(i);
                i--;
                size--;
                modified = true;
            }
        }

        return modified;
    }

    @Override
    public boolean retainAll(Collection collection) {
        StringKeyMap s = map;
        int size = s.size;
        boolean modified = false;

        // Same index walk as removeAll with the test inverted: values not in collection are
        // removed.
        for (int i = 0; i < size; i++) {
            if (!collection.contains(s.valueAt(i))) {
                s.removeAt(i);
                i--;
                size--;
                modified = true;
            }
        }

        return modified;
    }

    @Override
    public boolean add(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Object[] toArray() {
        StringKeyMap s = this.map;
        int n = s.size;
        Object[] array = new Object[n];

        for (int i = 0; i < n; i++) {
            Object next = s.valueAt(i);
            array[i] = next;
        }

        return array;
    }

    @Override
    public Object[] toArray(Object[] array) {
        StringKeyMap s = this.map;
        int size = s.size;
        // Reuses the given array when it is long enough; otherwise allocates one of the same
        // component type with exactly size slots.
        Object[] result = array.length < size ? (Object[]) Array.newInstance(array.getClass().getComponentType(), size) : array;

        for (int i = 0; i < size; ++i) {
            Object[] array2 = result;
            Object next = s.valueAt(i);
            array2[i] = next;
        }

        // Example: size 2 with a given array of length 5 fills slots 0 and 1, sets slot 2 to null,
        // and leaves slots 3 and 4 untouched.
        if (result.length > size) {
            {
                result[size] = null;
            }
        }

        return result;
    }
}
