/*
 * Wraps a Class together with a ValueConverter so the pair can serve as a lookup key. Equality and
 * hashing look only at the class, so two keys for the same class are equal whatever converters
 * they carry. getResourcePath gives the classpath path of the class file.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class ClassKey {

    public final Class classAdapterCache;

    public final ValueConverter converter;

    public ClassKey(Class cls, ValueConverter converter) {
        this.classAdapterCache = cls;
        this.converter = converter;
    }

    /**
     * For a class named a.b.C this yields "a/b/C.class"; only dots are replaced, so a '$' in a
     * nested class name stays as it is.
     */
    public final String getResourcePath() {
        String path = this.classAdapterCache.getName().replace('.', '/');
        return path.concat(".class");
    }

    /**
     * The converter is left out here and in hashCode, which keeps the two methods consistent with
     * each other.
     */
    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ClassKey)) {
            return false;
        }
        Class other = ((ClassKey) obj).classAdapterCache;
        return Intrinsics.areEqual(this.classAdapterCache, other);
    }

    @Override
    public final int hashCode() {
        return this.classAdapterCache.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(ClassKey.class.getSimpleName()).append(": ");
        return builder.append(this.classAdapterCache).toString();
    }
}
