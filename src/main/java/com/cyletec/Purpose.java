/*
 * Value type around one alias string, where equality, hashing and ordering all depend only on the
 * alias. As a result, two instances with equal aliases act as the same key in hash-based and
 * sorted collections.
 */
package com.cyletec;

public final class Purpose implements Comparable {
    public static final String[] EMPTY_STRINGS = {"", "", "", "", ""};
    public final String alias;

    public Purpose(String str) {
        this.alias = str;
    }

    @Override
    public final int compareTo(Object obj) {
        // Orders lexicographically with String.compareTo; passing anything other than a Purpose
        // throws ClassCastException.
        String alias = ((Purpose) obj).alias;
        String alias2 = this.alias;
        return alias2.compareTo(alias);
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof Purpose) && this.alias.equals(((Purpose) obj).alias)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.alias.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.concat("Purpose(alias=", this.alias, ")");
    }
}
