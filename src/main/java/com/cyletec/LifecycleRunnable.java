/*
 * Runnable2 that calls one FileBackedCache static helper chosen by mode: 0 checks the file, 1
 * records the modify time, 2 records the write time, and every other value unlocks the cache if it
 * is write-locked.
 */
package com.cyletec;

import com.cyletec.internal.FileBackedCache;

public final class LifecycleRunnable implements Runnable2
{
    public final int mode;
    public final FileBackedCache cache;

    public LifecycleRunnable(final FileBackedCache cache, final int mode) {
        this.mode = mode;
        this.cache = cache;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                FileBackedCache.callCheckFile(this.cache);
                return;
            }
            case 1: {
                FileBackedCache.callRecordModifyTime(this.cache);
                return;
            }
            case 2: {
                FileBackedCache.callRecordWriteTime(this.cache);
                return;
            }
            default: {
                FileBackedCache.callUnlockIfWriteLocked(this.cache);
            }
        }
    }
}
