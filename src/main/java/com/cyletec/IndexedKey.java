/*
 * Immutable pairing of an int index with a ValueCallback2, with equals and hashCode both built
 * from the two fields so it can key hash collections. A null value equals only another null value.
 */
package com.cyletec;

public final class IndexedKey {
    public final int index;
    public final ValueCallback2 value;

    public IndexedKey(int i, ValueCallback2 valueCallback2) {
        this.index = i;
        this.value = valueCallback2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        IndexedKey indexedKey = (IndexedKey) obj;
        if (this.index != indexedKey.index) {
            return false;
        }
        ValueCallback2 valueCallback2 = this.value;
        return valueCallback2 != null ? valueCallback2.equals(indexedKey.value) : indexedKey.value == null;
    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier mix: index 2 with a null value hashes to 62.
        int i = this.index * 31;
        ValueCallback2 valueCallback2 = this.value;
        return i + (valueCallback2 != null ? valueCallback2.hashCode() : 0);
    }
}
