/*
 * SecurityLevel subtype wrapping a raw string with value equality: two instances are equal, and
 * hash alike, exactly when their rawValue strings are equal. rawValue must not be null, because
 * equals and hashCode call methods on it.
 */
package com.cyletec;

import ch.sbb.spc.SecurityLevel;

public final class UnknownValue extends SecurityLevel {
    public final String rawValue;

    public UnknownValue(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof UnknownValue) {
                UnknownValue other = (UnknownValue) o;
                return this.rawValue.equals(other.rawValue);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.rawValue.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.concat("Unknown(rawValue=", this.rawValue, ")");
    }
}
