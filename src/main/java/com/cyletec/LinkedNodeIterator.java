/*
 * Walks a WeakListenerMap's entries from head along next links and returns the entries themselves.
 * atStart marks that iteration has not yet reached the head. handle moves the cursor off an entry
 * that is being removed.
 */
package com.cyletec;

import java.util.Iterator;

public final class LinkedNodeIterator extends EventHandler2 implements Iterator {

    public LinkedMapEntry current;

    public final WeakListenerMap list;

    public boolean atStart;

    public LinkedNodeIterator(WeakListenerMap list) {
        this.list = list;
        this.atStart = true;
    }

    // When the current entry is removed, step back so the next call continues after it.
    @Override
    public final void handle(LinkedMapEntry entry) {
        LinkedMapEntry currentEntry = this.current;
        if (entry == currentEntry) {
            LinkedMapEntry previousEntry = currentEntry.previous;
            this.current = previousEntry;
            this.atStart = previousEntry == null;
        }
    }

    @Override
    public final boolean hasNext() {
        // Before the first next(), iteration ends only on an empty list. After that, it ends when
        // the cursor is null or has no successor.
        if (this.atStart) {
            if (this.list.head == null) {
                return false;
            }
        } else {
            LinkedMapEntry linkedMapEntry = this.current;
            if (linkedMapEntry == null || linkedMapEntry.next == null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object next() {
        // If handle removed the first entry, atStart is true again and the walk resumes at the
        // current head. Past the end, the cursor becomes null and null is returned without an
        // exception.
        if (this.atStart) {
            this.atStart = false;
            this.current = this.list.head;
        } else {
            LinkedMapEntry linkedMapEntry = this.current;
            this.current = linkedMapEntry != null ? linkedMapEntry.next : null;
        }
        return this.current;
    }
}
