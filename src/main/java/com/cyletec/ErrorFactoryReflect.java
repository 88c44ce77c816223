package com.cyletec;

import java.util.Collection;
import kotlin.reflect.jvm.internal.impl.types.Variance;

/**
 * Stand-in holder for ErrorFactory's type-erasure static (a kotlin-reflect copy: erasure projection of
 * a type parameter). Kept out of the build with the rest of that family.
 */
public final class ErrorFactoryReflect {
    /**
     * Erasure projection for a type parameter. A missing flexibility setting counts as INFLEXIBLE.
     */
    public static TypeProjection computeProjection(TypeParameter typeParameter, TypeAttributes typeAttr, TypeErasureContext context, KotlinTypeRef erasedType) {
        typeAttr.getClass();
        context.getClass();
        if (!typeAttr.flexibilityApplied) {
            typeAttr = typeAttr.withFlexibility(BoundFlexibility.INFLEXIBLE);
        }
        BoundFlexibility flexibility = typeAttr.flexibility;
        switch (flexibility) {
            // A lower-bound erasure keeps the erased type as an invariant projection.
            case FLEXIBLE_LOWER_BOUND:
                {
                    Variance variance = Variance.INVARIANT;
                    return new ProjectionImpl(erasedType, variance);
                }
            case FLEXIBLE_UPPER_BOUND:
            case INFLEXIBLE:
                {
                    // A parameter that can't appear in out position gets an invariant Nothing
                    // instead of its bound.
                    if (!typeParameter.getVariance().getAllowsOutPosition()) {
                        Variance variance = Variance.INVARIANT;
                        TypeBase nothingType = ResponseConstants.builtIns(typeParameter).getNothingType();
                        return new ProjectionImpl(nothingType, variance);
                    }
                    Collection parameters = erasedType.getConstructor().getParameters();
                    parameters.getClass();
                    // Only an erased type whose constructor takes parameters gets an out
                    // projection. Otherwise a star projection is built.
                    if (!parameters.isEmpty()) {
                        Variance variance = Variance.OUT_VARIANCE;
                        return new ProjectionImpl(erasedType, variance);
                    }
                    return TypeUtils.makeStarProjection(typeParameter, typeAttr);
                }
            // Unreachable while the enum keeps these three values.
            default:
                Assertions.noWhenBranch();
                return null;
        }
    }
}
