/*
 * Insertion-ordered map that rejects null keys and values and can be frozen: clear, put, putAll
 * and remove first call checkMutable, which goes to Failures.unsupportedOperation once the mutable
 * flag is false. Equality and hashing treat byte-array values by content rather than identity, so
 * two instances holding equal arrays under equal keys compare equal and hash alike. The
 * no-argument constructor starts mutable, EMPTY is frozen, and mutableCopy yields an editable copy
 * of any instance.
 */
package com.cyletec;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class ImmutableLinkedMap extends LinkedHashMap {
    public static final ImmutableLinkedMap EMPTY = new ImmutableLinkedMap();
    public boolean mutable;

    static {
        // The shared empty instance is frozen here, once, so any clear, put, putAll or remove on
        // it reaches the failure path.
        EMPTY.mutable = false;
    }

    public ImmutableLinkedMap() {
        this.mutable = true;
    }

    // Hashes byte arrays by content; other values by their own hashCode.
    public static int keyHash(Object value) {
        if (!(value instanceof byte[])) {
            if (!(value instanceof Marker)) {
                return value.hashCode();
            }
            // Marker values are not hashed; 0 is returned only if the failure call comes back.
            Failures.unsupportedOperation();
            return 0;
        }
        byte[] bytes = (byte[]) value;
        int length = bytes.length;
        Charset charset = CharsetConstants.DEFAULT;
        // Example: {1, 2} starts at length 2, becomes 2*31+1 = 63, then 63*31+2 = 1955. Bytes are
        // added as signed values, and a final result of 0 is remapped to 1.
        int hash = length;
        for (int i = 0; i < length; i++) {
            hash = (hash * 31) + bytes[i];
        }
        return hash == 0 ? 1 : hash;
    }

    public final void checkMutable() {
        if (this.mutable) {
            return;
        }
        Failures.unsupportedOperation();
    }

    /**
     * An empty source yields a fresh mutable map. Otherwise the copy constructor, which leaves the
     * flag false, runs first and the flag is then set to true.
     */
    public final ImmutableLinkedMap mutableCopy() {
        if (isEmpty()) {
            return new ImmutableLinkedMap();
        }
        ImmutableLinkedMap copy = new ImmutableLinkedMap(this);
        copy.mutable = true;
        return copy;
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final void clear() {
        checkMutable();
        super.clear();
    }

    @Override // java.util.LinkedHashMap, java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        if (isEmpty()) {
            // Empty maps hand out the shared immutable empty set; non-empty ones return the live
            // entry view of the underlying map.
            return Collections.EMPTY_SET;
        }
        return super.entrySet();
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final boolean equals(Object other) {
        if (other instanceof Map) {
            Map map = (Map) other;
            if (this == map) {
                return true;
            }
            if (size() != map.size()) {
                return false;
            }
            Iterator it = entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (!map.containsKey(entry.getKey())) {
                    return false;
                }
                Object value = entry.getValue();
                Object otherValue = map.get(entry.getKey());
                // Byte arrays are compared with Arrays.equals only when both sides are arrays.
                // Otherwise equals is called on this map's value, which put keeps non-null.
                if ((!(value instanceof byte[]) || !(otherValue instanceof byte[])) ? !value.equals(otherValue) : !Arrays.equals((byte[]) value, (byte[]) otherValue)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int hashCode() {
        Iterator it = entrySet().iterator();
        int i = 0;
        while (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            int keyCode = keyHash(entry.getKey());
            // Each entry contributes keyHash(key) XOR keyHash(value), and the sum does not depend
            // on iteration order, just as equals ignores entry order.
            i += keyHash(entry.getValue()) ^ keyCode;
        }
        return i;
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object put(Object key, Object value) {
        checkMutable();
        Charset charset = CharsetConstants.DEFAULT;
        Objects.requireNonNull(key);
        Objects.requireNonNull(value);
        return super.put(key, value);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final void putAll(Map map) {
        checkMutable();
        // All keys and values are null-checked before super.putAll runs, so a single null leaves
        // this map unchanged.
        for (Object key : map.keySet()) {
            Charset charset = CharsetConstants.DEFAULT;
            Objects.requireNonNull(key);
            Objects.requireNonNull(map.get(key));
        }
        super.putAll(map);
    }

    @Override // java.util.HashMap, java.util.AbstractMap, java.util.Map
    public final Object remove(Object key) {
        checkMutable();
        return super.remove(key);
    }

    /**
     * Leaves mutable at its default false, so a map built here is frozen; mutableCopy switches the
     * flag on afterwards.
     */
    public ImmutableLinkedMap(Map map) {
        super(map);
    }
}
