/*
 * Holds a bit set in an AtomicInteger that threads can test and extend without locks.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AtomicFlagsBase implements StateHolder6 {
    public final AtomicInteger flags = new AtomicInteger(0);

    public final boolean hasFlag(int i) {
        if ((this.flags.get() & i) != 0) {
            return true;
        }
        return false;
    }

    public final void addFlags(int i) {
        AtomicInteger current;
        int value;
        do {
            current = this.flags;
            // Retries until the compare-and-set wins or some bit of i is already present; e.g.
            // flags 0b0001 with i 0b0100 becomes 0b0101.
            value = current.get();
        } while ((value & i) == 0 && !current.compareAndSet(value, value | i));
    }
}
