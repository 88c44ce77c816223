/*
 * Immutable captured type value built from a type projection, a captured type constructor, a
 * nullability flag and type attributes. Each with- or refine method returns a new instance that
 * changes one component, or returns this when nullability already matches. Member lookups go to an
 * error scope, and there are never type arguments.
 */
package com.cyletec;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CapturedType2 extends TypeBase implements cp0 {
    public final ClassIndex attributes;
    public final s9a projection;
    public final ap0 typeConstructor;
    public final boolean nullable;

    public CapturedType2(s9a typeProjection, ap0 capturedTypeConstructor, boolean z, ClassIndex typeAttributes) {
        projection = typeProjection;
        typeConstructor = capturedTypeConstructor;
        nullable = z;
        attributes = typeAttributes;
    }

    @Override
    public final fu5 getMemberScope() {
        // Member lookups on this type resolve in an error scope of kind CAPTURED_TYPE_SCOPE.
        return ScopeFactory.errorScope(ScopeKind.CAPTURED_TYPE_SCOPE, true);
    }

    @Override
    public final List getArguments() {
        // The list is always empty; the projection is held separately, not as an argument.
        return CollectionsKt.emptyList();
    }

    @Override
    public final ClassIndex getAttributes() {
        return attributes;
    }

    @Override
    public final TypeAliasScope getTypeConstructor() {
        return typeConstructor;
    }

    @Override
    public final boolean isMarkedNullable() {
        return nullable;
    }

    @Override
    public final AbstractTypeSignature refine(DefaultInstance kotlinTypeRefiner) {
        kotlinTypeRefiner.getClass();
        s9a typeProjectionSubstitute = projection.d(kotlinTypeRefiner);
        return new CapturedType2(typeProjectionSubstitute, typeConstructor, nullable, attributes);
    }

    @Override
    public final wda withNullability(boolean z) {
        // Returns the same instance when nullability already matches, so no copy is made.
        if (z == nullable) {
            return this;
        }
        return new CapturedType2(projection, typeConstructor, z, attributes);
    }

    @Override
    public final wda refineWith(DefaultInstance kotlinTypeRefiner) {
        kotlinTypeRefiner.getClass();
        s9a typeProjectionSubstitute = projection.d(kotlinTypeRefiner);
        return new CapturedType2(typeProjectionSubstitute, typeConstructor, nullable, attributes);
    }

    @Override
    public final TypeBase withNullabilityAsType(boolean z) {
        if (z == nullable) {
            return this;
        }
        return new CapturedType2(projection, typeConstructor, z, attributes);
    }

    @Override
    public final TypeBase withAttributes(ClassIndex newAttributes) {
        // Only the attributes change; a null argument fails on getClass before any instance is
        // built.
        newAttributes.getClass();
        return new CapturedType2(projection, typeConstructor, nullable, newAttributes);
    }

    @Override
    public final String toString() {
        // For a nullable type over projection P, the result is "Captured(P)?"; for a non-null one
        // it is "Captured(P)".
        StringBuilder sb = new StringBuilder("Captured(");
        sb.append(projection);
        sb.append(')');
        return sb.toString() + (nullable ? "?" : "");
    }
}
