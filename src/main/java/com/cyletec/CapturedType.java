/*
 * Models an immutable type value that carries a bound kind, a capture state, an optional delegate
 * descriptor, attributes and a nullability flag. It has no type arguments, and its member scope
 * comes from ScopeFactory. Each copy method builds a new instance rather than changing this one.
 * All copy paths except withAttributes go through the int-flag constructor, which always resets
 * isCaptured to false. Refinement substitutes the capture state's projection and links the new
 * state to a parent state.
 */
package com.cyletec;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.Lazy;

public final class CapturedType extends TypeBase implements CapturedTypeMarker {
    public final TypeBoundKind constructor;
    public final CaptureState captureState;
    public final ClassifierDescriptor delegate;
    public final ClassIndex attributes;
    public final boolean nullable;
    public final boolean isCaptured;

    public CapturedType(TypeBoundKind constructor, CaptureState captureState, ClassifierDescriptor delegate, ClassIndex attributes, boolean isMarkedNullable, boolean forceCaptured) {
        // These calls fail fast with a NullPointerException when the constructor, capture state or
        // attributes is null. The delegate is not checked and may be null.
        constructor.getClass();
        captureState.getClass();
        attributes.getClass();
        this.constructor = constructor;
        this.captureState = captureState;
        this.delegate = delegate;
        this.attributes = attributes;
        this.nullable = isMarkedNullable;
        this.isCaptured = forceCaptured;
    }

    // Bit 8 of defaults selects the default attributes, bit 0x10 a non-nullable type.
    public CapturedType(TypeBoundKind constructor, CaptureState captureState, ClassifierDescriptor delegate, ClassIndex attributes, boolean isMarkedNullable, int defaults) {
        // Example: defaults 32 (0x20) matches neither bit, so the attributes and nullability pass
        // through unchanged. Defaults 0x18 would give ClassIndex.EMPTY and a non-nullable type.
        // This path always sets isCaptured to false.
        this(constructor, captureState, delegate, (defaults & 8) != 0 ? ClassIndex.EMPTY : attributes, (defaults & 0x10) != 0 ? false : isMarkedNullable, false);
    }

    @Override
    public Lazy memberScope() {
        return ScopeFactory.create(ScopeKind.CAPTURED_TYPE_SCOPE, true);
    }

    @Override
    public List getArguments() {
        return EmptyList.INSTANCE;
    }

    @Override
    public ClassIndex getAttributes() {
        return this.attributes;
    }

    /**
     * The type's constructor is the capture state, not the field named constructor.
     */
    @Override
    public TypeAliasScope getConstructor() {
        return this.captureState;
    }

    @Override
    public boolean isMarkedNullable() {
        return this.nullable;
    }

    @Override // com.cyletec.ClassifierDescriptor
    public ClassifierDescriptor withNullability(boolean z) {
        ClassIndex classIndex = this.attributes;
        // Passing 32 keeps the current attributes and applies z, but it drops isCaptured to false.
        return new CapturedType(this.constructor, this.captureState, this.delegate, classIndex, z, 32);
    }

    @Override // com.cyletec.ClassifierDescriptor
    public ClassifierDescriptor refineWith(DefaultInstance defaultTypeSubstitutor) {
        return refineCapturedType(defaultTypeSubstitutor);
    }

    @Override // com.cyletec.TypeBase
    public TypeBase withNullabilityOverride(boolean z) {
        ClassIndex classIndex = this.attributes;
        return new CapturedType(this.constructor, this.captureState, this.delegate, classIndex, z, 32);
    }

    @Override // com.cyletec.TypeBase
    public TypeBase withAttributes(ClassIndex classIndex) {
        classIndex.getClass();
        // This is the only copy path that keeps isCaptured, because it uses the boolean
        // constructor.
        return new CapturedType(this.constructor, this.captureState, this.delegate, classIndex, this.nullable, this.isCaptured);
    }

    @Override
    public CapturedType refineCapturedType(DefaultInstance defaultTypeSubstitutor) {
        defaultTypeSubstitutor.getClass();
        CaptureState captureState = this.captureState;
        captureState.getClass();
        // The projection is substituted now. If the old state has a supplier, a new OffsetSupplier
        // is built from the old state and the substitutor; otherwise the new state gets no
        // supplier.
        TypeProjection substitute = captureState.projection.substitute(defaultTypeSubstitutor);
        OffsetSupplier offsetSupplier = captureState.supplier != null ? new OffsetSupplier(23, captureState, defaultTypeSubstitutor) : null;
        // The parent falls back to the current state. Refining a state that has no parent links
        // the new state back to it. Refining again reuses that same parent instead of nesting one
        // level deeper.
        CaptureState captureState2 = captureState.parent;
        if (captureState2 == null) {
            captureState2 = captureState;
        }
        TypeParameter typeParameter = captureState.typeParameter;
        CaptureState captureState3 = new CaptureState(substitute, offsetSupplier, captureState2, typeParameter);
        ClassifierDescriptor classifierDescriptor = this.delegate;
        if (classifierDescriptor == null) {
            classifierDescriptor = null;
        }
        // Flag 32 leaves the carried-over attributes and nullability untouched.
        return new CapturedType(this.constructor, captureState3, classifierDescriptor, this.attributes, this.nullable, 32);
    }
}
