/*
 * Wrapper whose identity is the qualified name alone: equals and hashCode ignore classId, so
 * wrappers with equal names but different class references are equal.
 */
package com.cyletec;

import kotlin.jvm.internal.Intrinsics;

public final class FqNameWrapper {
    public final QualifiedName fqName;
    public final ClassReference classId;

    public FqNameWrapper(QualifiedName fqName, ClassReference classId) {
        // A null name throws here, so hashCode can rely on fqName being set.
        fqName.getClass();
        this.fqName = fqName;
        this.classId = classId;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof FqNameWrapper) {
            QualifiedName otherFqName = ((FqNameWrapper) o).fqName;
            return Intrinsics.areEqual(fqName, otherFqName);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return fqName.hashCode();
    }
}
