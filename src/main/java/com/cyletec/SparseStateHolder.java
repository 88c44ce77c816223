/*
 * Keeps one StateEntry per int key in a SparseArray and creates an entry on first lookup.
 */
package com.cyletec;

import android.util.SparseArray;

import java.util.Set;

public final class SparseStateHolder {
    public SparseArray entries;
    public int dirtyCount;
    public Set listeners;

    /**
     * Returns the stored entry, or stores and returns a new one. entries must be assigned before
     * the call, and a key mapped to null counts as absent and is replaced.
     */
    public final StateEntry getOrCreate(int key) {
        SparseArray sparseArray = this.entries;
        StateEntry entry = (StateEntry) sparseArray.get(key);
        if (entry != null) {
            return entry;
        }
        StateEntry newEntry = new StateEntry();
        sparseArray.put(key, newEntry);
        return newEntry;
    }
}
