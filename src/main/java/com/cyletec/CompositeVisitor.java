/*
 * Chains two TypeSystemContext3 instances. Boolean queries are true if either one says true.
 * Refinements pass through first and then second, so second sees first's output. Substitution
 * takes first's result and falls back to second only when first returns null.
 */
package com.cyletec;

public final class CompositeVisitor extends TypeSystemContext3 {
    public final TypeSystemContext3 first;
    public final TypeSystemContext3 second;

    public CompositeVisitor(TypeSystemContext3 first, TypeSystemContext3 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean isInlineClass() {
        return first.isInlineClass() || second.isInlineClass();
    }

    @Override
    public final boolean isNullable() {
        return first.isNullable() || second.isNullable();
    }

    @Override
    public final TypedCollection refineAnnotations(TypedCollection annotations) {
        // getClass() rejects a null argument with NullPointerException before either context is
        // called; refineType does the same for both of its arguments.
        annotations.getClass();
        TypedCollection refined = first.refineAnnotations(annotations);
        return this.second.refineAnnotations(refined);
    }

    @Override
    public final s9a createSubstitution(ScopeBase scope) {
        s9a substitution = first.createSubstitution(scope);
        if (substitution == null) {
            return second.createSubstitution(scope);
        }
        return substitution;
    }

    @Override
    public final ScopeBase refineType(ScopeBase scope, fha variance) {
        scope.getClass();
        variance.getClass();
        ScopeBase refined = first.refineType(scope, variance);
        return this.second.refineType(refined, variance);
    }
}
