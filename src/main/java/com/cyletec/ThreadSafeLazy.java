/*
 * Wraps a provider so its value is computed on first get and then served from the value field. of
 * leaves a ThreadSafeLazy or DoubleCheckProvider unwrapped, so caching layers are not stacked.
 */
package com.cyletec;

public final class ThreadSafeLazy implements ProviderRef {
    /**
     * A private marker, so a computed null is still told apart from a value not yet computed.
     */
    public static final Object UNSET = new Object();
    public volatile Provider2 initializer;
    public volatile Object value;

    public static ProviderRef of(Provider2 initializer) {
        if ((Object) initializer instanceof ThreadSafeLazy || (Object) initializer instanceof DoubleCheckProvider) {
            return initializer;
        }
        ThreadSafeLazy lazy = new ThreadSafeLazy();
        lazy.value = UNSET;
        lazy.initializer = initializer;
        return lazy;
    }

    // Computes the value on first use, then drops the initializer.
    @Override
    public final Object get() {
        Object value = this.value;
        if (value == UNSET) {
            ProviderRef initializer = this.initializer;
            // value is written before the initializer is nulled, and both are volatile, so a null
            // initializer here means the value is already stored.
            if (initializer == null) {
                return this.value;
            }
            value = initializer.get();
            this.value = value;
            this.initializer = null;
        }
        return value;
    }
}
