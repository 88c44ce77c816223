/*
 * Wraps a reflected array type, either a GenericArrayType or an array Class, and builds an adapter
 * for its element type once, in the constructor. A nested array recurses into another instance of
 * this class, so the chain ends at a primitive, wildcard or classifier adapter. Annotations are
 * always the empty list.
 */
package com.cyletec;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Collection;
import kotlin.collections.EmptyList;

public final class ArrayTypeAdapter extends ReflectTypeBase {
    public final Type type;
    public final ReflectTypeBase componentAdapter;
    public final EmptyList annotations;

    public ArrayTypeAdapter(Type type) {
        Type type2;
        this.type = type;
        if (type instanceof GenericArrayType) {
            type2 = ((GenericArrayType) type).getGenericComponentType();
        } else if (!(type instanceof Class) || !((Class) type).isArray()) {
            // Any other Type, such as a plain non-array Class or a parameterized type, fails here.
            throw new IllegalArgumentException("Not an array type (" + type.getClass() + "): " + type);
        } else {
            type2 = ((Class) type).getComponentType();
        }
        boolean z = type2 instanceof Class;
        // Example: int[][] has the component int[], which recurses; that inner adapter's component
        // is int, which is primitive.
        if (!z || !((Class) type2).isPrimitive()) {
            if ((type2 instanceof GenericArrayType) || (z && ((Class) type2).isArray())) {
                this.componentAdapter = new ArrayTypeAdapter(type2);
            } else {
                this.componentAdapter = type2 instanceof WildcardType ? new ReflectWildcardType((WildcardType) type2) : new ReflectJavaClassifierType(type2);
            }
        } else {
            this.componentAdapter = new ReflectPrimitiveType((Class) type2);
        }
        this.annotations = EmptyList.INSTANCE;
    }

    @Override
    public final Type getType() {
        return this.type;
    }

    @Override
    public final Collection getAnnotations() {
        return this.annotations;
    }
}
