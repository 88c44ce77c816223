/*
 * Lazily resolves one type argument, chosen by index, of a reflected type from the Java Type that
 * the owner supplies. A plain Class answers with its component type if it is an array, or with
 * Object otherwise, whatever the index. A generic array answers only index 0 with its generic
 * component type. A parameterized type answers from the lazily computed argument list, replacing a
 * wildcard with a bound, and any other kind of type is reported and yields null.
 */
package com.cyletec;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.collections.ArraysKt;

public final class GenericTypeArgumentResolver extends Lambda implements Function0 {
    public final ReflectedType ownerType;
    /**
     * Position of the requested argument; it is used only for generic arrays and parameterized
     * types.
     */
    public final int index;
    /**
     * Lazily computed list of the owner's type arguments, read only for parameterized types.
     */
    public final Lazy arguments;

    public GenericTypeArgumentResolver(ReflectedType ownerType, int index, Lazy arguments) {
        super(0);
        this.ownerType = ownerType;
        this.index = index;
        this.arguments = arguments;
    }

    @Override
    public final Object invoke() {
        Type type;
        ReflectedType ownerType = this.ownerType;
        TypeSupplier typeSupplier = ownerType.javaTypeSupplier;
        // With no supplier the type stays null, and the call ends in the non-generic branch.
        if (typeSupplier != null) {
            type = (Type) typeSupplier.invoke();
        } else {
            type = null;
        }
        if (type instanceof Class) {
            Class cls = (Class) type;
            if (cls.isArray()) {
                cls = cls.getComponentType();
            } else {
                cls = Object.class;
            }
            return cls;
        } else if (type instanceof GenericArrayType) {
            if (this.index == 0) {
                return ((GenericArrayType) type).getGenericComponentType();
            }
            Logger4.reportError(ownerType, "Array type has been queried for a non-0th argument: ");
            return null;
        } else if (type instanceof ParameterizedType) {
            Type type2 = (Type) ((List) this.arguments.getValue()).get(this.index);
            // A wildcard resolves to its first lower bound if it has one, so "? super Number"
            // gives Number; otherwise it resolves to its first upper bound, so "? extends
            // CharSequence" gives CharSequence and a bare "?" gives Object.
            if (type2 instanceof WildcardType) {
                WildcardType wildcardType = (WildcardType) type2;
                Type[] lowerBounds = wildcardType.getLowerBounds();
                type2 = (Type) ArraysKt.firstOrNull(lowerBounds);
                if (type2 == null) {
                    Type[] upperBounds = wildcardType.getUpperBounds();
                    type2 = (Type) ArraysKt.first(upperBounds);
                }
            }
            return type2;
        } else {
            Logger4.reportError(ownerType, "Non-generic type has been queried for arguments: ");
            return null;
        }
    }
}
