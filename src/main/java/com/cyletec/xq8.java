/*
 * Static fields set once at class load: the ints a and f each come from spf.c with a property
 * name, and b through e are four separate dd objects.
 */
package com.cyletec;

// Tuning values and marker symbols of the coroutine semaphore.
public abstract class xq8 {
    public static final int a = spf.c(100, 12, "kotlinx.coroutines.semaphore.maxSpinCycles");
    public static final dd b = new dd("PERMIT", 5);
    public static final dd c = new dd("TAKEN", 5);
    public static final dd d = new dd("BROKEN", 5);
    public static final dd e = new dd("CANCELLED", 5);
    public static final int f = spf.c(16, 12, "kotlinx.coroutines.semaphore.segmentSize");
}
