/*
 * Value wrapper around one type signature: equality, hash code and the LocalClass(type=...) text
 * all derive from that type alone.
 */
package com.cyletec;

public final class LocalClassInfo extends EmptyBase4 {
    public final AbstractTypeSignature type;

    public LocalClassInfo(AbstractTypeSignature type) {
        this.type = type;
    }

    @Override
    public final boolean equals(Object target) {
        // The same reference is equal at once; otherwise only another LocalClassInfo with an equal
        // type matches. type must be non-null, since equals and hashCode call methods on it.
        if (this != target) {
            if (target instanceof LocalClassInfo) {
                LocalClassInfo other = (LocalClassInfo) target;
                if (type.equals(other.type)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return type.hashCode();
    }

    @Override
    public final String toString() {
        return "LocalClass(type=" + type + ")";
    }
}
