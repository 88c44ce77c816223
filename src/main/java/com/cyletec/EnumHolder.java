/*
 * Pairs a QualifiedName, kept by the superclass, with an enum value.
 */
package com.cyletec;

public final class EnumHolder extends QualifiedValue {
    public final Enum value;

    public EnumHolder(QualifiedName qualifiedName, Enum value) {
        super(qualifiedName);
        this.value = value;
    }
}
