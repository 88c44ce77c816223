/*
 * A Runnable that calls emit on its target; mode 0 and every other mode take the same path, so
 * mode does not change what runs.
 */
package com.cyletec;

public final class DelegatingRunnable implements Runnable {
    public final int mode;
    public final EventEmitter target;

    public DelegatingRunnable(EventEmitter target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                target.emit();
                return;
            default:
                target.emit();
                return;
        }
    }
}
