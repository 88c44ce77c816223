/*
 * Holds one public AtomicBoolean that starts false; the int argument selects a switch case, but
 * every case creates the same false flag.
 */
package com.cyletec;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicFlagHolder {
    public final AtomicBoolean flag;

    public AtomicFlagHolder(int i) {
        switch (i) {
            case 1:
                this.flag = new AtomicBoolean(false);
                break;
            default:
                this.flag = new AtomicBoolean(false);
                break;
        }
    }
}
