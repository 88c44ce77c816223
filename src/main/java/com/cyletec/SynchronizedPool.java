/*
 * Object pool whose acquire and release run the parent pool's logic under one private lock, so the
 * two never interleave.
 */
package com.cyletec;

public final class SynchronizedPool extends ObjectPool2 {
    public final Object lock = new Object();

    public SynchronizedPool(int i) {
        super(i);
    }

    @Override
    public final boolean release(Object obj) {
        // Rejects a null object with a NullPointerException before taking the lock.
        obj.getClass();
        synchronized (this.lock) {
            return super.release(obj);
        }
    }

    @Override
    public final Object acquire() {
        Object acquire;
        synchronized (this.lock) {
            acquire = super.acquire();
        }
        return acquire;
    }
}
