/*
 * Immutable lookup key that pairs a type with a qualifier class. Two keys are equal only when both
 * classes match, and NoQualifier marks a key without a qualifier.
 */
package com.cyletec;

public final class TypeKey {
    public final Class qualifier;
    public final Class type;

    public TypeKey(Class cls, Class cls2) {
        this.qualifier = cls;
        this.type = cls2;
    }

    /**
     * Builds an unqualified key by using NoQualifier as the qualifier.
     */
    public static TypeKey forType(Class cls) {
        return new TypeKey(NoQualifier.class, cls);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TypeKey.class != obj.getClass()) {
            return false;
        }
        TypeKey key = (TypeKey) obj;
        return this.type.equals(key.type) && this.qualifier.equals(key.qualifier);
    }

    @Override
    public final int hashCode() {
        // Computes type hash * 31 + qualifier hash from the same two fields equals compares, so
        // equal keys hash alike.
        return (this.type.hashCode() * 31) + this.qualifier.hashCode();
    }

    @Override
    public final String toString() {
        Class cls = this.type;
        Class cls2 = this.qualifier;
        // For example, String with no qualifier prints java.lang.String, while a qualifier Q
        // prints "@" followed by Q's name, a space, and java.lang.String.
        if (cls2 == NoQualifier.class) {
            return cls.getName();
        }
        return "@" + cls2.getName() + " " + cls.getName();
    }
}
