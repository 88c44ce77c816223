/*
 * Wraps a ResolvedType as an annotation source that carries no annotations: findAnnotation returns
 * null for any name and getAnnotations returns the empty list. Equality and hash code rest on the
 * descriptor alone, so holders for equal descriptors are interchangeable as map or set keys.
 */
package com.cyletec;

import java.util.Collection;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class AnnotationHolder extends TypeElementBase implements AnnotationSource {
    public final ResolvedType descriptor;

    public AnnotationHolder(ResolvedType descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public final Annotation findAnnotation(ResolvedType fqName) {
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof AnnotationHolder) && Intrinsics.areEqual(this.descriptor, ((AnnotationHolder) other).descriptor);
    }

    @Override
    public final Collection getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final int hashCode() {
        return this.descriptor.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The text starts with what appendClassName writes for this class with the ": " argument,
        // then the descriptor's own string form.
        TextUtils2.appendClassName(AnnotationHolder.class, sb, ": ");
        return sb.append(this.descriptor).toString();
    }
}
