/*
 * A singleton handler whose value lookup answers null for every key.
 */
package com.cyletec;

public final class NullResultHandler extends do1 {
    public static final NullResultHandler INSTANCE = new NullResultHandler();

    @Override
    public final Object getValue(ExtrasKey key) {
        return null;
    }
}
