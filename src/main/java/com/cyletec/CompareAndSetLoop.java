package com.cyletec;

import sun.misc.Unsafe;

public abstract class CompareAndSetLoop {
    /**
     * Performs an atomic compare-and-set operation on a field of an object, looping
     * until the operation succeeds or fails definitively.
     * <p>
     * This method repeatedly attempts to atomically update the field at the given
     * offset within the object. It only returns when the atomic update succeeds
     * or when the current value no longer matches the expected value.
     * </p>
     *
     * @param unsafe the Unsafe instance to use for atomic operations
     * @param obj the object containing the field
     * @param offset the memory offset of the field within the object
     * @param expect the expected current value of the field
     * @param update the new value to set if the current value matches expect
     * @return {@code true} if the update succeeded, {@code false} if the current value
     *         no longer matches the expected value
     */
    public static boolean compareAndSetField(Unsafe unsafe, WaiterHolder obj, long offset,
                                             ThreadWaiter expect, ThreadWaiter update) {
        // There is no retry limit; the loop spins while the field still holds expect.
        for (;;) {
            if (unsafe.compareAndSwapObject(obj, offset, expect, update)) {
                return true;
            }
            // The comparison is by reference; once another thread replaces expect, the loop gives
            // up.
            if (unsafe.getObject(obj, offset) != expect) {
                return false;
            }
        }
    }
}
