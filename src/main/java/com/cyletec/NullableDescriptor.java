/*
 * Wraps a type descriptor to describe the nullable form of the same type. Structural queries about
 * elements, annotations, kind and the inline flag are forwarded to the delegate. The name gets a
 * trailing question mark, and isNullable always reports true. Element names are computed once in
 * the constructor. Equality and hashing depend only on the delegate, so wrappers around equal
 * delegates are interchangeable in sets and maps.
 */
package com.cyletec;

import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;

public final class NullableDescriptor implements TypeDescriptor3, ElementNamesHolder {
    public final TypeDescriptor3 delegate;
    public final Set elementNames;
    public final String serialName;

    public NullableDescriptor(TypeDescriptor3 typeDescriptor3) {
        // getClass() acts as a null check: a null descriptor throws NullPointerException before
        // any field is set.
        typeDescriptor3.getClass();
        this.delegate = typeDescriptor3;
        // Example: a delegate named Foo yields the name Foo?.
        this.serialName = typeDescriptor3.getName() + '?';
        // Computed once here, and getElementNames returns this same set afterwards.
        this.elementNames = Utils2.toSet(typeDescriptor3);
    }

    @Override // com.cyletec.TypeDescriptor3
    public final List getAnnotations() {
        return this.delegate.getAnnotations();
    }

    @Override // com.cyletec.TypeDescriptor3
    public final int getElementCount() {
        return this.delegate.getElementCount();
    }

    @Override // com.cyletec.TypeDescriptor3
    public final TypeDescriptor3 getElementDescriptor(int i) {
        return this.delegate.getElementDescriptor(i);
    }

    @Override // com.cyletec.TypeDescriptor3
    public final int getElementIndex(String str) {
        // Rejects a null name with NullPointerException before delegating.
        str.getClass();
        return this.delegate.getElementIndex(str);
    }

    @Override // com.cyletec.TypeDescriptor3
    public final String getElementName(int i) {
        return this.delegate.getElementName(i);
    }

    @Override // com.cyletec.TypeDescriptor3
    public final List getElementAnnotations(int i) {
        return this.delegate.getElementAnnotations(i);
    }

    @Override // com.cyletec.TypeDescriptor3
    public final TypeKind getKind() {
        return this.delegate.getKind();
    }

    @Override // com.cyletec.TypeDescriptor3
    public final String getName() {
        return this.serialName;
    }

    @Override // com.cyletec.TypeDescriptor3
    public final boolean isElementOptional(int i) {
        return this.delegate.isElementOptional(i);
    }

    @Override // com.cyletec.ElementNamesHolder
    public final Set getElementNames() {
        return this.elementNames;
    }

    @Override // com.cyletec.TypeDescriptor3
    public final boolean isNullable() {
        return true;
    }

    @Override // com.cyletec.TypeDescriptor3
    public final boolean isInline() {
        return this.delegate.isInline();
    }

    @Override
    public final String toString() {
        // Built from the delegate's toString rather than serialName, so this text need not match
        // getName().
        return this.delegate + "?";
    }

    @Override
    public final int hashCode() {
        // Derived from the delegate's hash alone, which keeps it consistent with equals, since
        // equals compares only delegates.
        return this.delegate.hashCode() * 31;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses instanceof, so a bare delegate never equals its wrapper, even though they share
        // almost all answers.
        if (obj instanceof NullableDescriptor) {
            if (!Intrinsics.areEqual(this.delegate, ((NullableDescriptor) obj).delegate)) {
                return false;
            }
            return true;
        }
        return false;
    }
}
