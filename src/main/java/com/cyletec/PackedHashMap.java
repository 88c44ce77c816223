/*
 * Hash map that keeps entries in three dense parallel arrays (links, keys, values) filled from 0
 * to entryCount-1, with table holding, per bucket, the 1-based index of the first entry of its
 * chain. Each links slot packs the hash bits above the mask with the 1-based index of the next
 * entry in the same bucket, 0 ending the chain. The arrays are allocated on the first put, sized
 * from the expected count held in metadata, and a removal moves the last entry into the hole so
 * the arrays stay dense. When a put finds a chain of nine entries, the whole map moves into a
 * LinkedHashMap and the Map methods then go to it.
 */
package com.cyletec;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class PackedHashMap extends AbstractMap implements Serializable {
    /**
     * Returned by removeInternal for a missing key, so a stored null value and an absent key stay
     * distinct; remove maps both to null.
     */
    public static final Object ABSENT = new Object();
    /**
     * Null until the first put; then a byte[], short[] or int[] of bucket heads with 0 meaning
     * empty, or the LinkedHashMap after a switch.
     */
    public transient Object table;
    /**
     * links[i] holds the hash bits above hashMask() ORed with the 1-based index of the next entry
     * in the same bucket.
     */
    public transient int[] links;
    public transient Object[] keys;
    public transient Object[] values;
    /**
     * Count of live entries; slots 0 to entryCount-1 of the three arrays are in use.
     */
    public transient int entryCount;
    /**
     * Each view is made on first request and then cached.
     */
    public transient MapSetView entrySetView;
    public transient MapSetView keySetView;
    public transient MapValuesView valuesView;
    // Low 5 bits: log2 of the hash table size; upper bits: modification counter.
    public transient int metadata;

    public PackedHashMap(int size) {
        // Before allocation metadata holds the expected entry count; here it is 8, so init makes
        // 16 buckets and arrays of length 8.
        this.metadata = Math.min(Math.max(8, 1), 0x3FFFFFFF);
    }

    public PackedHashMap() {
        // Expected count 3: init makes 4 buckets (mask 3) and arrays of length 3.
        this.metadata = Math.min(Math.max(3, 1), 0x3FFFFFFF);
    }

    /**
     * These accessors fail with NullPointerException before init or after the switch to a
     * LinkedHashMap.
     */
    public final int[] linkArray() {
        int[] arr = this.links;
        Objects.requireNonNull(arr);
        return arr;
    }

    public final Object[] keyArray() {
        Object[] arr = this.keys;
        Objects.requireNonNull(arr);
        return arr;
    }

    public final Object[] valueArray() {
        Object[] arr = this.values;
        Objects.requireNonNull(arr);
        return arr;
    }

    /**
     * Non-null only after put has switched to a LinkedHashMap; most Map methods check it first.
     */
    public final Map delegateMap() {
        Object obj = this.table;
        if (obj instanceof Map) {
            return (Map) obj;
        }
        return null;
    }

    @Override
    public final void clear() {
        // Nothing to clear before the first put.
        if (isUnallocated()) {
            return;
        }
        metadata += 32;
        Map map = delegateMap();
        if (map != null) {
            // Leaving the LinkedHashMap: size() is read before map.clear(), and with table back to
            // null the next put calls init, which sizes the packed arrays from this expected count
            // (at least 3).
            metadata = Math.min(Math.max(size(), 3), 0x3FFFFFFF);
            map.clear();
            table = null;
            entryCount = 0;
        } else {
            // The array path keeps its capacity: only the used prefix of keys, values and links
            // and the whole bucket table are zeroed.
            Arrays.fill(keyArray(), 0, entryCount, null);
            Arrays.fill(valueArray(), 0, entryCount, null);
            Object tbl = this.table;
            Objects.requireNonNull(tbl);
            if (tbl instanceof byte[]) {
                Arrays.fill((byte[]) tbl, (byte) 0);
            } else if (tbl instanceof short[]) {
                Arrays.fill((short[]) tbl, (short) 0);
            } else {
                Arrays.fill((int[]) tbl, 0);
            }
            Arrays.fill(linkArray(), 0, entryCount, 0);
            entryCount = 0;
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        Map map = delegateMap();
        if (map != null) {
            return map.containsKey(key);
        }
        return indexOf(key) != -1;
    }

    @Override
    public final boolean containsValue(Object value) {
        Map map = delegateMap();
        if (map != null) {
            return map.containsValue(value);
        }
        // Linear scan of the dense value array; values have no index.
        for (int i = 0; i < entryCount; i++) {
            if (Objects.equals(value, valueArray()[i])) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Set entrySet() {
        MapSetView s = this.entrySetView;
        if (s == null) {
            s = new MapSetView(this, 0);
            this.entrySetView = s;
        }
        return s;
    }

    @Override
    public final Object get(Object key) {
        Map map = delegateMap();
        if (map != null) {
            return map.get(key);
        }
        int index = indexOf(key);
        return index == -1 ? null : valueArray()[index];
    }

    @Override
    public final boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public final Set keySet() {
        MapSetView result = this.keySetView;
        if (result == null) {
            result = new MapSetView(this, 1);
            this.keySetView = result;
        }
        return result;
    }

    @Override
    public final Object put(Object key, Object value) {
        // Lazy allocation on the first put, sized from the expected count in metadata.
        if (isUnallocated()) {
            init();
        }
        Map map = delegateMap();
        if (map != null) {
            return map.put(key, value);
        }
        int[] linkArr = linkArray();
        Object[] keyArr = keyArray();
        Object[] valArr = valueArray();
        // The new entry would go to slot index; newIndex is its 1-based form, the number stored in
        // table and links.
        int index = this.entryCount;
        int newIndex = index + 1;
        int hash = TicketUtils3.hashOf(key);
        // The bucket is taken from the hash's low bits; the bits above the mask are kept in links
        // so most equals calls are skipped.
        int mask = hashMask();
        int bucket = hash & mask;
        Object tbl = this.table;
        Objects.requireNonNull(tbl);
        int first = HashSlots.tableGet(bucket, tbl);
        if (first == 0) {
            // Growth rule: the table grows once the entry count would exceed mask. Example: mask 3
            // and a fourth key give newIndex 4 > 3, so the table goes to 16 buckets (times 4 below
            // 32 buckets, times 2 from then on), and resizeTable seats the new entry.
            if (newIndex > mask) {
                mask = resizeTable(mask, (mask + 1) * (mask < 32 ? 4 : 2), hash, index);
            } else {
                Object tbl2 = this.table;
                Objects.requireNonNull(tbl2);
                HashSlots.tableSet(bucket, newIndex, tbl2);
            }
        } else {
            // Only an entry with this same high-bit prefix is compared with equals.
            int prefixHash = (~mask) & hash;
            int chainLength = 0;
            int current = first;
            while (true) {
                int ce = current - 1;
                int linkValue = linkArr[ce];
                int maskA = (~mask) & linkValue;
                if (maskA == prefixHash && Objects.equals(key, keyArr[ce])) {
                    // Existing key: the value is replaced in place, and neither size nor the
                    // modification counter changes.
                    Object oldVal = valArr[ce];
                    valArr[ce] = value;
                    return oldVal;
                }
                chainLength++;
                int currentLink = linkValue & mask;
                if (currentLink != 0) {
                    current = currentLink;
                } else {
                    // chainLength is the number of entries walked; a chain already holding nine
                    // entries sends the map to a LinkedHashMap instead of growing it.
                    if (chainLength < 9) {
                        if (newIndex > mask) {
                            mask = resizeTable(mask, (mask + 1) * (mask < 32 ? 4 : 2), hash, index);
                        } else {
                            // Appends at the chain tail, keeping the tail's own high hash bits.
                            linkArr[ce] = newIndex | maskA;
                        }
                    } else {
                        // A bucket chain got too long: switch to a LinkedHashMap.
                        int mapSize = hashMask() + 1;
                        // Capacity is the bucket count with load factor 1.0; entries are copied in
                        // array order, slot 0 to entryCount-1.
                        Map delegate = new LinkedHashMap(mapSize, 1.0f);
                        int i = isEmpty() ? -1 : 0;
                        while (i >= 0) {
                            delegate.put(keyArray()[i], valueArray()[i]);
                            i++;
                            if (i >= entryCount) {
                                i = -1;
                            }
                        }
                        // The packed arrays are dropped; from here on delegateMap() is non-null.
                        table = delegate;
                        links = null;
                        keys = null;
                        values = null;
                        metadata += 32;
                        return delegate.put(key, value);
                    }
                    break;
                }
            }
        }
        int appendAt = newIndex;
        // Grows the entry arrays if slot index lies past their end.
        resizeEntries(appendAt);
        int highHash = (~mask) & hash;
        // The new entry is a chain tail, high hash bits with next 0; after a resize other entries
        // in its new bucket may already point to it, which is why its own next stays 0.
        linkArray()[index] = highHash;
        keyArray()[index] = key;
        valueArray()[index] = value;
        this.entryCount = appendAt;
        // The counter is bumped only for a real insertion.
        metadata += 32;
        return null;
    }

    @Override
    public final Object remove(Object key) {
        Map map = delegateMap();
        if (map != null) {
            return map.remove(key);
        }
        Object result = removeInternal(key);
        // A missing key and a key mapped to null both come back as null.
        return result == ABSENT ? null : result;
    }

    @Override
    public final int size() {
        Map map = delegateMap();
        return map != null ? map.size() : entryCount;
    }

    @Override
    public final Collection values() {
        MapValuesView result = this.valuesView;
        if (result == null) {
            result = new MapValuesView(1, this);
            this.valuesView = result;
        }
        return result;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
        // All fields are transient, so the stream holds only the count and the key/value pairs,
        // which readObject replays through put.
        out.writeInt(size());
        Map map = delegateMap();
        if (map != null) {
            for (Object o : map.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                out.writeObject(e.getKey());
                out.writeObject(e.getValue());
            }
        } else {
            for (int i = 0; i < entryCount; i++) {
                out.writeObject(keyArray()[i]);
                out.writeObject(valueArray()[i]);
            }
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        int n = in.readInt();
        // The count becomes the expected size, so init allocates for all n entries at once: n 10
        // gives 16 buckets and arrays of 10.
        this.metadata = Math.min(Math.max(n, 3), 0x3FFFFFFF);
        for (int i = 0; i < n; i++) {
            Object key = in.readObject();
            Object value = in.readObject();
            put(key, value);
        }
    }

    private void init() {
        // Precondition: table must still be null.
        CoroutineHelpers.checkState("Arrays already allocated", isUnallocated());
        int expected = this.metadata;
        int size = expected;
        // The bucket count is the power of two at or above expected + 1, at least 4. Example:
        // expected 8 gives 9, rounded up to 16.
        int buckets = Math.max(size + 1, 2);
        int highestBit = Integer.highestOneBit(buckets);
        int it = buckets > highestBit ? highestBit + highestBit : highestBit;
        // Doubling past 2^30 overflows to a non-positive int; the count is then capped at 2^30.
        if (it <= 0) {
            it = 1 << 30;
        }
        int buckets2 = Math.max(4, it);
        int it2 = buckets2 - 1;
        Object hashTable = HashSlots.newTable(buckets2);
        this.table = hashTable;
        int prevMask = this.metadata;
        int maskBits = Integer.numberOfLeadingZeros(it2);
        // Keeps the bits above the low five and stores log2 of the bucket count: 16 buckets give
        // 32 - numberOfLeadingZeros(15) = 4.
        this.metadata = (prevMask & (~31)) | (32 - maskBits & 31);
        this.links = new int[expected];
        this.keys = new Object[expected];
        this.values = new Object[expected];
    }

    public final boolean isUnallocated() {
        return this.table == null;
    }

    private void resizeEntries(int newSize) {
        int currentCapacity = linkArray().length;
        boolean needsResize = newSize > currentCapacity;
        if (needsResize) {
            // Grows by half (at least 1) and forces an odd length, capped at 0x3FFFFFFF: 3 becomes
            // 5, 5 becomes 7, 8 becomes 13.
            int inc = Math.max(1, currentCapacity >>> 1);
            int newCapacity = Math.min(0x3FFFFFFF, currentCapacity + inc) | 1;
            boolean sizeChanged = newCapacity != currentCapacity;
            if (sizeChanged) {
                this.links = Arrays.copyOf(linkArray(), newCapacity);
                this.keys = Arrays.copyOf(keyArray(), newCapacity);
                this.values = Arrays.copyOf(valueArray(), newCapacity);
            }
        }
    }

    public final int resizeTable(int oldMask, int newSize, int keyHash, int lastIndex) {
        int newMask = newSize - 1;
        Object newTable = HashSlots.newTable(newSize);
        boolean hasEntries = lastIndex != 0;
        if (hasEntries) {
            // The entry being added (slot lastIndex) is seated first in its new bucket; put writes
            // its links value afterwards.
            HashSlots.tableSet(keyHash & newMask, lastIndex + 1, newTable);
        }
        Object tbl = this.table;
        Objects.requireNonNull(tbl);
        int[] linkArr = linkArray();
        int i = 0;
        while (i <= oldMask) {
            int bucket = HashSlots.tableGet(i, tbl);
            while (bucket != 0) {
                int entryIdx = bucket - 1;
                int link = linkArr[entryIdx];
                // The full hash is rebuilt from the stored high bits plus the old bucket number i,
                // which held the low bits.
                int hash = ((~oldMask) & link) | i;
                int newBucket = hash & newMask;
                int next = HashSlots.tableGet(newBucket, newTable);
                // Each entry is pushed on the head of its new bucket, with its next taking the old
                // head.
                HashSlots.tableSet(newBucket, bucket, newTable);
                int maskedHash = hash & (~newMask);
                linkArr[entryIdx] = maskedHash | (next & newMask);
                // Continues with the next entry of the old chain, read before this entry's link
                // was overwritten.
                bucket = link & oldMask;
            }
            i++;
        }
        this.table = newTable;
        // Keeps the modification counter and stores the new log2 size.
        int previousEntries = this.metadata & (~31);
        int numBits = Integer.numberOfLeadingZeros(newMask);
        this.metadata = previousEntries | (32 - numBits & 31);
        return newMask;
    }

    /**
     * Returns the 0-based slot of key, or -1 when the map is unallocated or the key is absent.
     */
    public final int indexOf(Object key) {
        if (isUnallocated()) {
            return -1;
        }
        int hash = TicketUtils3.hashOf(key);
        int mask = hashMask();
        Object tbl = this.table;
        Objects.requireNonNull(tbl);
        int next = HashSlots.tableGet(hash & mask, tbl);
        if (next == 0) {
            return -1;
        }
        int hashPrefix = hash & (~mask);
        do {
            int index = next - 1;
            int entry = linkArray()[index];
            if ((entry & (~mask)) == hashPrefix && Objects.equals(key, keyArray()[index])) {
                return index;
            }
            next = entry & mask;
        } while (next != 0);
        return -1;
    }

    public final int hashMask() {
        // Example: low bits 4 give (1 << 4) - 1 = 15.
        return (1 << (this.metadata & 31)) - 1;
    }

    public final Object removeInternal(Object key) {
        if (!isUnallocated()) {
            int mask = hashMask();
            Object tbl = this.table;
            Objects.requireNonNull(tbl);
            // HashSlots.remove yields the 0-based slot of the matching entry, or -1.
            int moveOnRemove = HashSlots.remove(key, null, mask, tbl, linkArray(), keyArray(), null);
            if (moveOnRemove != -1) {
                Object oldValue = valueArray()[moveOnRemove];
                // removeAt reads size() to find the last slot, so entryCount must still hold the
                // old count at this point.
                removeAt(moveOnRemove, mask);
                this.entryCount--;
                this.metadata += 32;
                return oldValue;
            }
        }
        return ABSENT;
    }

    // Moves the last entry into the freed slot and relinks its bucket chain.
    public final void removeAt(int index, int mask) {
        Object tbl = this.table;
        Objects.requireNonNull(tbl);
        int[] linkArr = linkArray();
        Object[] keyArr = keyArray();
        Object[] valArr = valueArray();
        // lastIdx is the 1-based index of the last entry, the number other links use for it.
        int lastIdx = size();
        int srcIndex2 = lastIdx - 1;
        // Example: five entries and slot 1 removed: slot 4 (1-based 5) moves to slot 1, and
        // whatever pointed to 5 then points to 2.
        if (index < srcIndex2) {
            int newIndex = index + 1;
            Object lastKey = keyArr[srcIndex2];
            keyArr[index] = lastKey;
            valArr[index] = valArr[srcIndex2];
            keyArr[srcIndex2] = null;
            valArr[srcIndex2] = null;
            linkArr[index] = linkArr[srcIndex2];
            linkArr[srcIndex2] = 0;
            int hash = TicketUtils3.hashOf(lastKey);
            int bucket = hash & mask;
            int first = HashSlots.tableGet(bucket, tbl);
            // The moved entry was its bucket's head, so only the head is repointed.
            if (first == lastIdx) {
                HashSlots.tableSet(bucket, newIndex, tbl);
                return;
            }
            // Otherwise walks the bucket to the predecessor whose next is lastIdx and rewrites
            // only its low bits.
            while (true) {
                int entry = first - 1;
                int link = linkArr[entry];
                int next = link & mask;
                if (next == lastIdx) {
                    linkArr[entry] = (link & (~mask)) | (newIndex & mask);
                    return;
                }
                first = next;
            }
        } else {
            // Removing the last entry needs no move; its slot is just cleared.
            keyArr[index] = null;
            valArr[index] = null;
            linkArr[index] = 0;
        }
    }
}
