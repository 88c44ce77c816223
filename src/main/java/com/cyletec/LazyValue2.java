/*
 * Holds a lazily computed value. The first read runs the stored factory and publishes its result
 * with a compare-and-swap on the value field, so concurrent readers agree on one result. The
 * factory is dropped once a result is stored, and toString reports the state without forcing
 * computation.
 */
package com.cyletec;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;
import kotlin.jvm.functions.Function0;

final public class LazyValue2 implements LazyHolder, Serializable {
    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(LazyValue2.class, Object.class,
            "");
    public static final long VALUE_OFFSET;
    public volatile Function0 initializer;
    public volatile Object value;

    static {
        try {
            VALUE_OFFSET = UnsafeHolder.UNSAFE.objectFieldOffset(LazyValue2.class.getDeclaredField(""));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public Object getValue() {
        Object current = this.value;
        CacheFactory uninitialized = CacheFactory.UNINITIALIZED;
        // Any value other than the UNINITIALIZED sentinel counts as already computed.
        if (current != uninitialized) {
            return current;
        }
        Function0 factory = this.initializer;
        // A null factory is skipped, and the stored field is returned as it stands.
        if (factory != null) {
            Object newValue = factory.invoke();
            Unsafe unsafe;
            long offset;
            // Publishes the new value unless another thread already stored one
            do {
                unsafe = UnsafeHolder.UNSAFE;
                offset = VALUE_OFFSET;
                if (unsafe.compareAndSwapObject(this, offset, uninitialized, newValue)) {
                    this.initializer = null;
                    return newValue;
                }
            } while (unsafe.getObjectVolatile(this, offset) == uninitialized);
        }
        return this.value;
    }

    @Override
    public String toString() {
        return this.value != CacheFactory.UNINITIALIZED
                ? String.valueOf(this.getValue())
                : "Lazy value not initialized yet.";
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
