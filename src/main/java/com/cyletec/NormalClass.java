/*
 * Wraps a single ClassLiteral value with value-based equality: two instances are equal exactly
 * when their values are equal, and both hash code and text come from that value.
 */
package com.cyletec;

public final class NormalClass extends EmptyBase4 {
    public final ClassLiteral value;

    public NormalClass(ClassLiteral value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument also fails this test, so the method returns false.
        if (!(obj instanceof NormalClass)) {
            return false;
        }
        NormalClass normalClass = (NormalClass) obj;
        return this.value.equals(normalClass.value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "NormalClass(value=" + this.value + ")";
    }
}
