/*
 * Pairs a property name with its type for an inline class; the type must not be null, while the
 * name is stored as given.
 */
package com.cyletec;

public final class InlineClassRepresentation extends OpaqueBase {

    public final u46 underlyingPropertyName;

    public final ExtendedMarker2 underlyingType;

    public InlineClassRepresentation(u46 propertyName, ExtendedMarker2 type) {
        super();
        // Throws NullPointerException when type is null; propertyName gets no such check.
        type.getClass();
        this.underlyingPropertyName = propertyName;
        this.underlyingType = type;
    }

    @Override
    public final String toString() {
        return "InlineClassRepresentation(underlyingPropertyName=" + this.underlyingPropertyName + ", underlyingType=" + this.underlyingType + ")";
    }
}
