/*
 * Named constants that wrap a string value, which toString returns. The constructor is public and
 * equals is not overridden, so a new instance with the same value is a different object.
 */
package com.cyletec;

public final class PrefixType {
    public static final PrefixType TINK_TYPE = new PrefixType("TINK");
    public static final PrefixType CRUNCHY_TYPE = new PrefixType("CRUNCHY");
    public static final PrefixType NO_PREFIX_TYPE = new PrefixType("NO_PREFIX");
    public final String value;

    public PrefixType(String str) {
        this.value = str;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
