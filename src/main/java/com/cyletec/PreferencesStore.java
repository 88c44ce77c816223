/*
 * A mutable map from preference keys to values, with equality based on content. put normalises
 * each value before storing it: null removes the key, sets become read-only copies and byte arrays
 * are copied, so later changes by the caller do not reach the store. asMap hands out a read-only
 * snapshot in which byte arrays are copied again. equals and hashCode compare byte arrays by
 * content. Mutations log a warning when the lock flag is set, but they still proceed.
 */
package com.cyletec;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class PreferencesStore {
    public final LinkedHashMap entries;
    /**
     * Its delegate is read as an AtomicBoolean by warnIfLocked; a set flag only triggers the
     * warning.
     */
    public final ServiceHolder mutationLock;

    public PreferencesStore(LinkedHashMap linkedHashMap, boolean z) {
        this.entries = linkedHashMap;
        this.mutationLock = new ServiceHolder(z);
    }

    public final Map asMap() {
        LinkedHashMap linkedHashMap = this.entries;
        Iterator it = linkedHashMap.entrySet().iterator();
        // Capacity is derived from the entry count and is never set below 16.
        int mapCapacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(linkedHashMap.entrySet(), 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        Map linkedHashMap2 = new LinkedHashMap(mapCapacity);
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            Object value = entry.getValue();
            // Byte arrays are copied so the snapshot's arrays can be changed without touching the
            // stored ones; other values are shared as they are.
            Pair by = value instanceof byte[] ? new Pair(entry.getKey(), Arrays.copyOf((byte[]) value, ((byte[]) value).length)) : new Pair(entry.getKey(), entry.getValue());
            linkedHashMap2.put(by.getFirst(), by.getSecond());
        }
        // The snapshot keeps insertion order and rejects changes, and later puts to the store do
        // not show up in it.
        return Collections.unmodifiableMap(linkedHashMap2);
    }

    public final void warnIfLocked() {
        if (((AtomicBoolean) this.mutationLock.delegate).get()) {
            Logger5.warn("Do mutate preferences once returned to DataStore.");
        }
    }

    public PreferencesStore(boolean z) {
        this(new LinkedHashMap(), z);
    }

    public final void put(StringKey stringKey, Object obj) {
        // The warning is only logged and the change still goes through; a null value logs it a
        // second time below.
        warnIfLocked();
        LinkedHashMap linkedHashMap = this.entries;
        if (obj == null) {
            warnIfLocked();
            linkedHashMap.remove(stringKey);
        } else if (obj instanceof Set) {
            Map map = linkedHashMap;
            // The caller's set is copied into a read-only set, so editing the original afterwards
            // does not change the stored value.
            Set set = Collections.unmodifiableSet(CollectionsKt.toSet((Set) obj));
            map.put(stringKey, set);
        } else if (obj instanceof byte[]) {
            linkedHashMap.put(stringKey, Arrays.copyOf((byte[]) obj, ((byte[]) obj).length));
        } else {
            linkedHashMap.put(stringKey, obj);
        }
    }

    public final void set(StringKey stringKey, Object obj) {
        put(stringKey, obj);
    }

    public final boolean equals(Object obj) {
        boolean equals;
        if (!(obj instanceof PreferencesStore)) {
            return false;
        }
        LinkedHashMap linkedHashMap = this.entries;
        LinkedHashMap linkedHashMap2 = ((PreferencesStore) obj).entries;
        if (linkedHashMap2 == linkedHashMap) {
            return true;
        }
        // Sizes are compared first; after that, every key of the other map must be present here
        // with an equal value.
        if (linkedHashMap2.size() != linkedHashMap.size()) {
            return false;
        }
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap2.entrySet()) {
            Object obj2 = linkedHashMap.get(entry.getKey());
            // Because put never stores null, a null lookup means the key is missing, which makes
            // the maps unequal.
            if (obj2 != null) {
                Object value = entry.getValue();
                if (value instanceof byte[]) {
                    // A byte array equals only another byte array with the same contents, matching
                    // how hashCode treats them.
                    equals = (obj2 instanceof byte[]) && Arrays.equals((byte[]) value, (byte[]) obj2);
                } else {
                    equals = Intrinsics.areEqual(value, obj2);
                }
            } else {
                equals = false;
            }
            if (!equals) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        int i = 0;
        for (Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
            Object value = entry.getValue();
            // Only values are summed and keys are ignored, so the result does not depend on
            // insertion order and equal stores give equal sums.
            i += value instanceof byte[] ? Arrays.hashCode((byte[]) value) : value.hashCode();
        }
        return i;
    }

    public final String toString() {
        // A limit of -1 prints every entry, one per line between braces.
        return CollectionsKt.joinToString(this.entries.entrySet(), ",\n", "{\n", "\n}", -1, "...", new FunctionGroup(28));
    }
}
