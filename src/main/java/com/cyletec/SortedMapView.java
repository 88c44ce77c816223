/*
 * A sorted map view over part of a multimap's backing map. Ordering queries go straight to the
 * wrapped SortedMap. headMap, subMap and tailMap each wrap the matching range in a new view tied
 * to the same multimap. The key set is a sorted view built on first request and then reused.
 */
package com.cyletec;

import java.util.Comparator;
import java.util.Objects;
import java.util.Set;
import java.util.SortedMap;
import java.util.SortedSet;

public class SortedMapView extends AsMapView implements SortedMap {
    public final MapBasedMultimap owner;
    public SortedSet sortedKeySet;

    public SortedMapView(MapBasedMultimap owner, SortedMap submap) {
        // requireNonNull throws on a null owner before the superclass stores anything.
        super(Objects.requireNonNull(owner), submap);
        this.owner = owner;
    }

    /**
     * Called by getKeySet only while no key set is cached, so the view it builds is reused
     * afterwards.
     */
    public SortedSet createKeySet() {
        return new SortedKeySetView(this.owner, getBackingMap());
    }

    // Lazily creates and caches the sorted key set
    public SortedSet getKeySet() {
        SortedSet sortedSet = this.sortedKeySet;
        if (sortedSet != null) {
            return sortedSet;
        }
        SortedSet createKeySet = createKeySet();
        this.sortedKeySet = createKeySet;
        return createKeySet;
    }

    @Override
    public final Comparator comparator() {
        return getBackingMap().comparator();
    }

    public SortedMap getBackingMap() {
        // The cast relies on submap holding the SortedMap given to the constructor.
        return (SortedMap) submap;
    }

    @Override
    public final Object firstKey() {
        // The backing map throws NoSuchElementException when it is empty.
        return getBackingMap().firstKey();
    }

    @Override
    public SortedMap headMap(Object toKey) {
        // The range returned by the backing map is wrapped again, so it behaves like this class.
        return new SortedMapView(this.owner, getBackingMap().headMap(toKey));
    }

    @Override
    public Set keySet() {
        return getKeySet();
    }

    @Override
    public final Object lastKey() {
        return getBackingMap().lastKey();
    }

    @Override
    public SortedMap subMap(Object fromKey, Object toKey) {
        return new SortedMapView(this.owner, getBackingMap().subMap(fromKey, toKey));
    }

    @Override
    public SortedMap tailMap(Object fromKey) {
        return new SortedMapView(this.owner, getBackingMap().tailMap(fromKey));
    }
}
