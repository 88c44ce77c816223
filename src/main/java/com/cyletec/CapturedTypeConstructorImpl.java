/*
 * Type constructor built around a single type projection: it has no parameters, no declaration
 * descriptor and is not denotable, and its toString shows the wrapped projection. Its one
 * supertype and its built-ins both come from the projection's type.
 */
package com.cyletec;

import java.util.Collection;
import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public final class CapturedTypeConstructorImpl implements DataSource3 {
    public NewCapturedTypeConstructor projection;
    public final TypeProjection typeParameter;

    @Override
    public final List getParameters() {
        return EmptyList.INSTANCE;
    }

    /**
     * The getClass call throws NullPointerException for a null projection before it is stored.
     */
    public CapturedTypeConstructorImpl(TypeProjection projection) {
        projection.getClass();
        this.typeParameter = projection;
        projection.getVariance();
        Variance invariant = Variance.INVARIANT;
    }

    @Override
    public final Collection getSupertypes() {
        // An out-projection contributes its own type; any other variance falls back to the
        // nullable Any type of the built-ins.
        AbstractTypeSignature kotlinType = typeParameter.getVariance() == Variance.OUT_VARIANCE ? typeParameter.getType() : getBuiltIns().getNullableAnyType();
        kotlinType.getClass();
        return CollectionsKt.listOf(kotlinType);
    }

    @Override
    public final TypeClassifier getDeclarationDescriptor() {
        return null;
    }

    @Override
    public final boolean isDenotable() {
        return false;
    }

    @Override
    public final String toString() {
        return "CapturedTypeConstructor(" + typeParameter + ')';
    }

    @Override
    public final TypeProjection getSource() {
        return typeParameter;
    }

    @Override
    public final KotlinBuiltIns getBuiltIns() {
        KotlinBuiltIns builtIns = typeParameter.getType().getConstructorType().getBuiltIns();
        builtIns.getClass();
        return builtIns;
    }
}
