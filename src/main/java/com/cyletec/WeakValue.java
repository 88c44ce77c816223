/*
 * A SecurityLevel holding a raw string; equality, hashCode and the Weak(rawValue=…) text depend
 * only on that string. A null rawValue makes hashCode, and equals against another instance, throw
 * NullPointerException.
 */
package com.cyletec;

import ch.sbb.spc.SecurityLevel;

public final class WeakValue extends SecurityLevel {
    public final String rawValue;

    public WeakValue(String rawValue) {
        this.rawValue = rawValue;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof WeakValue) && this.rawValue.equals(((WeakValue) obj).rawValue);
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return rawValue.hashCode();
    }

    @Override
    public final String toString() {
        return StringUtils.concat("Weak(rawValue=", this.rawValue, ")");
    }
}
