/*
 * Represents a Java wildcard type with at most one upper and one lower bound, following
 * java.lang.reflect.WildcardType conventions: a null upper bound reads as Object, and a null lower
 * bound as none. Equality and hashing work on the bound arrays, so an instance matches any other
 * WildcardType with the same bounds.
 */
package com.cyletec;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class WildcardTypeImpl implements WildcardType, Type {
    /**
     * The plain ? wildcard, with upper bounds [Object] and no lower bounds.
     */
    public static final WildcardTypeImpl UNBOUNDED = new WildcardTypeImpl(null, null);
    public final Type upperBound;
    public final Type lowerBound;

    public WildcardTypeImpl(Type type, Type type2) {
        this.upperBound = type;
        this.lowerBound = type2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof WildcardType) {
            WildcardType wildcardType = (WildcardType) obj;
            if (Arrays.equals(getUpperBounds(), wildcardType.getUpperBounds()) && Arrays.equals(getLowerBounds(), wildcardType.getLowerBounds())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Type[] getLowerBounds() {
        Type type = this.lowerBound;
        return type == null ? new Type[0] : new Type[]{type};
    }

    @Override
    public final String getTypeName() {
        // A lower bound takes precedence, giving ? super followed by its name; an upper bound that
        // is null or Object prints as a bare ?.
        if (this.lowerBound != null) {
            return "? super " + TypeNameUtil.typeName(this.lowerBound);
        }
        Type type = this.upperBound;
        return (type == null || Intrinsics.areEqual(type, Object.class)) ? "?" : "? extends " + TypeNameUtil.typeName(this.upperBound);
    }

    @Override
    public final Type[] getUpperBounds() {
        Type type = this.upperBound;
        if (type == null) {
            type = Object.class;
        }
        return new Type[]{type};
    }

    @Override
    public final int hashCode() {
        // Hashes the same arrays that equals compares, so equal wildcards produce equal hash
        // codes.
        return Arrays.hashCode(getLowerBounds()) ^ Arrays.hashCode(getUpperBounds());
    }

    @Override
    public final String toString() {
        return getTypeName();
    }
}
