/*
 * Sorted key set backed by a SortedMap from a MapBasedMultimap. The comparator and the first and
 * last keys come straight from the map. Head, tail and sub sets wrap the matching submaps in new
 * views that share the same owner. The views read the live map, so a change made through either
 * side shows up in the other.
 */
package com.cyletec;

import java.util.Comparator;
import java.util.Objects;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedKeySetView extends MapKeySetView implements SortedSet {
    public final MapBasedMultimap mapOwner;

    public SortedKeySetView(MapBasedMultimap owner, SortedMap sortedMap) {
        super(owner, sortedMap);
        Objects.requireNonNull(owner);
        this.mapOwner = owner;
    }

    public SortedMap sortedMap() {
        return (SortedMap) this.map;
    }

    @Override
    public final Comparator comparator() {
        return sortedMap().comparator();
    }

    @Override
    public final Object first() {
        // On an empty map firstKey throws NoSuchElementException, which is what SortedSet
        // requires; last behaves the same way.
        return sortedMap().firstKey();
    }

    @Override
    public SortedSet headSet(Object obj) {
        return new SortedKeySetView(this.mapOwner, sortedMap().headMap(obj));
    }

    @Override
    public final Object last() {
        return sortedMap().lastKey();
    }

    @Override
    public SortedSet subSet(Object obj, Object obj2) {
        return new SortedKeySetView(this.mapOwner, sortedMap().subMap(obj, obj2));
    }

    @Override
    public SortedSet tailSet(Object obj) {
        return new SortedKeySetView(this.mapOwner, sortedMap().tailMap(obj));
    }
}
