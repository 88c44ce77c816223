/*
 * Wraps a string key as a value object: equality and hash code depend on the key string alone, and
 * toString renders the key as OpaqueKey(key=...).
 */
package com.cyletec;

public final class OpaqueKey {

    public final String key;

    public OpaqueKey(String str) {
        this.key = str;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || ((obj instanceof OpaqueKey) && this.key.equals(((OpaqueKey) obj).key));
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode();
    }

    @Override
    public final String toString() {
        return TextUtils2.appendStringChar(new StringBuilder("OpaqueKey(key="), this.key, ')');
    }
}
