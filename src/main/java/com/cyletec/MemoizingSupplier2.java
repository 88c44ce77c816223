/*
 * Lazily computes the delegate's value once and then returns the cached result, using
 * double-checked locking on lock, with the volatile delegate set to CryptoFactory.UNSET as the
 * marker that the value is ready.
 */
package com.cyletec;

public final class MemoizingSupplier2 implements ObjectSupplier2 {
    public final ArrayListSupplier lock = new ArrayListSupplier();
    public volatile ObjectSupplier2 delegate;
    public Object value;

    public MemoizingSupplier2(ObjectSupplier2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public String toString() {
        Object delegate = this.delegate;
        if (delegate == CryptoFactory.UNSET) {
            String valueText = String.valueOf(this.value);
            // Capacity 25 covers the 24-character prefix plus the closing bracket, as 19 below
            // covers the 18-character prefix plus its bracket.
            delegate = new StringBuilder(valueText.length() + 25)
                    .append("<supplier that returned ")
                    .append(valueText)
                    .append(">")
                    .toString();
        }
        String description = String.valueOf(delegate);
        return new StringBuilder(description.length() + 19)
                .append("Suppliers.memoize(")
                .append(description)
                .append(")")
                .toString();
    }

    @Override
    public Object get() {
        if (this.delegate != CryptoFactory.UNSET) {
            synchronized (this.lock) {
                if (this.delegate != CryptoFactory.UNSET) {
                    Object result = this.delegate.get();
                    this.value = result;
                    // Written after value, so a thread that reads UNSET through the volatile field
                    // also sees the stored value; if delegate.get throws, delegate stays set and
                    // the next call retries.
                    this.delegate = CryptoFactory.UNSET;
                    return result;
                }
            }
        }
        return this.value;
    }
}
