/*
 * Immutable holder for a single ReferenceType value that is set at construction.
 */
package com.cyletec;

public final class ReferenceHolder {
    public final ReferenceType reference;

    public ReferenceHolder(ReferenceType reference) {
        this.reference = reference;
    }
}
