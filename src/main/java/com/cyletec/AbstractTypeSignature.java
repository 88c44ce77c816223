/*
 * Base for annotatable type signatures that compare by inline flag and type constructor.
 * Subclasses supply the constructor, the arguments, the source annotations and substitution. This
 * class turns the source annotations into the annotation collection and caches the hash it
 * computes.
 */
package com.cyletec;

import java.util.List;
import kotlin.Lazy;

public abstract class AbstractTypeSignature implements Annotatable, TypeRef {
    /**
     * Holds the computed hash, where 0 means not yet computed. A type whose real hash is 0 is
     * therefore recomputed on every call.
     */
    public int cachedHash;

    @Override
    public final TypedCollection getAnnotations() {
        return TypeAnnotations.getAnnotations(getSourceAnnotations());
    }
    public abstract Lazy getUnderlyingDescriptor();

    public abstract List getArguments();

    public abstract ClassIndex getSourceAnnotations();

    /**
     * Equal only to another signature that has the same inline flag and whose type constructor
     * TypeEquality judges equal under the shared TypeSystemContext.centered context.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof AbstractTypeSignature) && isInline() == ((AbstractTypeSignature) obj).isInline()) {
            ClassifierDescriptor typeConstructor = getTypeConstructor();
            ClassifierDescriptor otherTypeConstructor = ((AbstractTypeSignature) obj).getTypeConstructor();
            TypeSystemContext typeSystemContext = TypeSystemContext.centered;
            if (TypeEquality.areEqual(typeSystemContext, typeConstructor, otherTypeConstructor)) {
                return true;
            }
        }
        return false;
    }

    public abstract TypeAliasScope getConstructorType();

    public abstract boolean isInline();

    public abstract ClassifierDescriptor getTypeConstructor();

    public abstract AbstractTypeSignature substitute(DefaultInstance defaultInstance);

    public final int hashCode() {
        int hashCode;
        int cached = this.cachedHash;
        if (cached != 0) {
            return cached;
        }
        // A recursive signature takes Object's identity hash instead of the hash of its
        // constructor type.
        if (RecursionUtils.isRecursive(this)) {
            hashCode = super.hashCode();
        } else {
            // Example: constructor-type hash 7, inline true gives 7*31+1
            // = 218.
            hashCode = (getConstructorType().hashCode() * 31) + (isInline() ? 1 : 0);
        }
        this.cachedHash = hashCode;
        return hashCode;
    }
}
