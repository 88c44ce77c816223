/*
 * Caches the delegate's first result behind double-checked locking, so later get calls return it
 * without taking the lock. toString shows the delegate until then and the cached value afterwards.
 */
package com.cyletec;

import java.io.Serializable;

public final class MemoizingSupplier implements Serializable, ObjectSupplier2 {
    /**
     * Volatile and written after value, so a thread that reads true also sees the stored value.
     */
    public transient volatile boolean initialized;
    public transient Object value;
    public final transient ArrayListSupplier lock = new ArrayListSupplier();
    public final ObjectSupplier2 delegate;

    public MemoizingSupplier(ObjectSupplier2 objectSupplier2) {
        this.delegate = objectSupplier2;
    }

    @Override
    public final String toString() {
        Object obj;
        if (this.initialized) {
            String valueOf = String.valueOf(this.value);
            obj = TextUtils2.appendThree(new StringBuilder(valueOf.length() + 25), "<supplier that returned ", valueOf, ">");
        } else {
            obj = this.delegate;
        }
        String valueOf2 = obj.toString();
        return TextUtils2.appendThree(new StringBuilder(valueOf2.length() + 19), "Suppliers.memoize(", valueOf2, ")");
    }

    @Override
    public final Object get() {
        if (!this.initialized) {
            ArrayListSupplier arrayListSupplier = this.lock;
            synchronized (arrayListSupplier) {
                if (!this.initialized) {
                    // If the delegate throws, initialized stays false and the next get tries
                    // again.
                    Object obj = this.delegate.get();
                    this.value = obj;
                    this.initialized = true;
                    return obj;
                }
            }
        }
        return this.value;
    }
}
