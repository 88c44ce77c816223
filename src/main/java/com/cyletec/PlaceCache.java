/*
 * Keeps up to 100 RouteMatch entries by id in an LruCache tied to one position: setting a position
 * evicts every entry, and getPosition returns null for a missing or EMPTY position.
 */
package com.cyletec;

import android.util.LruCache;

import com.cyletec.model.domain.place.GeoPosition;

public final class PlaceCache {
    private final LruCache<String, RouteMatch> cache;
    private GeoPosition position;

    public PlaceCache() {
        super();
        cache = new LruCache<>(100);
    }

    public RouteMatch getEntry(final String id) {
        return cache.get(id);
    }

    public RouteMatch putEntry(final String id, final RouteMatch cacheEntry) {
        return cache.put(id, cacheEntry);
    }

    public GeoPosition getPosition() {
        return position != null && !position.equals(GeoPosition.EMPTY) ? position : null;
    }

    public void setPosition(final GeoPosition position) {
        this.position = position;
        cache.evictAll();
    }
}
