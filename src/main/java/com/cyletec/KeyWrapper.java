/*
 * Wraps a zyf key for use in hashed collections: equality defers to the key's equals, while
 * hashing uses only the key's field a.
 */
package com.cyletec;

public final class KeyWrapper {
    public final zyf key;

    static {
        new mf0(12).o();
        String value = eke.a;
        Integer.toString(0, 36);
    }

    public KeyWrapper(zyf key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof KeyWrapper)) {
            return false;
        } else {
            return this.key.equals(((KeyWrapper) obj).key);
        }
    }

    @Override
    public final int hashCode() {
        return this.key.a.hashCode();
    }
}
