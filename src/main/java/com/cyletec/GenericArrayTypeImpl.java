/*
 * Represents a generic array type T[] whose component type must be non-null and is canonicalized
 * once, at construction.
 */
package com.cyletec;

import java.io.Serializable;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.Objects;

public final class GenericArrayTypeImpl implements GenericArrayType, Serializable {
    public final Type componentType;

    public GenericArrayTypeImpl(Type componentType) {
        Objects.requireNonNull(componentType);
        this.componentType = CommonUtils5.canonicalize(componentType);
    }

    @Override
    public Type getGenericComponentType() {
        return componentType;
    }

    @Override
    public boolean equals(Object o) {
        // Equality is delegated to typesEqual, so this can equal any GenericArrayType
        // implementation, and hashCode uses only the component type to stay consistent with that.
        return o instanceof GenericArrayType
                && CommonUtils5.typesEqual(this, (GenericArrayType) o);
    }

    @Override
    public int hashCode() {
        return componentType.hashCode();
    }

    @Override
    public String toString() {
        return CommonUtils5.typeToString(componentType) + "[]";
    }
}
