/*
 * SecurityLevel variant carrying a raw string, equal and hashed by that string alone, and printed
 * as Strong(rawValue=...).
 */
package com.cyletec;

import ch.sbb.spc.SecurityLevel;

public final class StrongValue extends SecurityLevel {
    public final String rawValue;

    /**
     * Callers must pass a non-null value, since equals and hashCode dereference rawValue.
     */
    public StrongValue(String value) {
        this.rawValue = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof StrongValue))
            return false;

        StrongValue that = (StrongValue) obj;
        return rawValue.equals(that.rawValue);
    }

    @Override
    public final int hashCode() {
        return rawValue.hashCode();
    }

    @Override
    public final String toString() {
        return "Strong(rawValue=" + this.rawValue + ")";
    }
}
