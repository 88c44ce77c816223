/*
 * Wraps a raw string as a SecurityLevel whose equality and hash come only from that string, so two
 * instances with the same text are equal. A null rawValue makes hashCode and equals throw.
 */
package com.cyletec;

import ch.sbb.spc.SecurityLevel;

public final class ModerateRating extends SecurityLevel {
    public final String rawValue;

    public ModerateRating(String rawValue) {
        super();
        this.rawValue = rawValue;
    }

    @Override
    public final String toString() {
        return StringUtils.format("Moderate(rawValue=", this.rawValue, ")");
    }

    @Override
    public final int hashCode() {
        return this.rawValue.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof ModerateRating && this.rawValue.equals(((ModerateRating) other).rawValue);
    }
}
