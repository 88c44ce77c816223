package com.cyletec;

import java.util.ArrayList;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

/**
 * Stand-in holder for the type-substitution statics of FlowHelpers (a kotlin-reflect copy: capturing
 * substitution over type arguments). Kept out of the build with the rest of that family.
 */
public abstract class FlowHelpersReflect {
    /**
     * A null parameter or an invariant substitution is returned unchanged. Otherwise a projection
     * that conflicts with the parameter's variance becomes a captured type.
     */
    public static final TypeSubstitution wrapFlow(TypeSubstitution typeSubstitution, TypeParameter typeParameter) {
        if (typeParameter != null) {
            if (typeSubstitution.getVariance() != Variance.INVARIANT) {
                if (typeParameter.getVariance() != typeSubstitution.getVariance()) {
                    CapturedConstructor capturedConstructor = new CapturedConstructor(typeSubstitution);
                    // getClass() here only forces a NullPointerException if the field is null.
                    ClassifierSet.indexer.getClass();
                    return new TypeSubstitutionImpl(new CapturedType2(typeSubstitution, capturedConstructor, false, ClassifierSet.EMPTY));
                }
                // Star projections with matching variance resolve their type lazily.
                if (typeSubstitution.isStarProjection()) {
                    LockingStrategy lockingStrategy = LockingStrategies.DEFAULT;
                    lockingStrategy.getClass();
                    return new TypeSubstitutionImpl(new LazyDelegatingScope(lockingStrategy, new OwnerProviderLambda(typeSubstitution, 16)));
                }
                return new TypeSubstitutionImpl(typeSubstitution.getType());
            }
        }
        return typeSubstitution;
    }

    /**
     * Anything other than an IndexedSelector is only wrapped. For a selector, each argument is run
     * through wrapFlow against its parameter.
     */
    public static TypeSystemContext3 zipFlows(TypeSystemContext3 typeSystemContext3) {
        if (!(typeSystemContext3 instanceof IndexedSelector)) {
            return new AnnotatedTypeWrapper(typeSystemContext3, 0);
        }
        IndexedSelector indexedSelector = (IndexedSelector) typeSystemContext3;
        TypeParameter[] parameters = indexedSelector.parameters;
        TypeSubstitution[] arguments = indexedSelector.arguments;
        // Extra arguments or parameters beyond the shorter array are dropped from the pairing.
        int min = Math.min(arguments.length, parameters.length);
        ArrayList<Pair> pairs = new ArrayList<Pair>(min);
        for (int i = 0; i < min; i++) {
            pairs.add(new Pair(arguments[i], parameters[i]));
        }
        ArrayList<TypeSubstitution> wrapped = new ArrayList<TypeSubstitution>(CollectionsKt.collectionSizeOrDefault(pairs, 10));
        for (Pair entry : pairs) {
            wrapped.add(wrapFlow((TypeSubstitution) entry.first, (TypeParameter) entry.second));
        }
        return new IndexedSelector(parameters, (TypeSubstitution[]) wrapped.toArray(new TypeSubstitution[0]), true);
    }
}
