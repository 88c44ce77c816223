/*
 * Three shared algorithm constants, each carrying a name that toString returns.
 */
package com.cyletec;

public final class HashAlgorithm {
    public static final HashAlgorithm SHA256;
    public static final HashAlgorithm SHA384;
    public static final HashAlgorithm SHA512;
    public final String name;

    static {
        SHA256 = new HashAlgorithm("SHA256");
        SHA384 = new HashAlgorithm("SHA384");
        SHA512 = new HashAlgorithm("SHA512");
    }

    /**
     * The constructor is public, so further instances can be made, and since equals is not
     * overridden, two instances with the same name are not equal.
     */
    public HashAlgorithm(String str) {
        this.name = str;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
