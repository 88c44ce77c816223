/*
 * Abstract base with pass-through defaults for substitution hooks. Refinement returns its inputs
 * unchanged, and isInlineClass and isNullable are false. isErrorMode is true only for
 * EmptyTypeSubstitution instances, such as the shared NONE. Subclasses must supply
 * createSubstitution.
 */
package com.cyletec;

public abstract class TypeSystemContext3 {
    public static final EmptyTypeSubstitution NONE = new EmptyTypeSubstitution();

    public abstract TypeSubstitution createSubstitution(ScopeBase type);

    public boolean isErrorMode() {
        return this instanceof EmptyTypeSubstitution;
    }

    public boolean isInlineClass() {
        return false;
    }

    public boolean isNullable() {
        return false;
    }

    public TypedCollection refineAnnotations(TypedCollection typedCollection) {
        // Both refine methods reject null arguments through getClass and otherwise return their
        // input unchanged.
        typedCollection.getClass();
        return typedCollection;
    }

    public ScopeBase refineType(ScopeBase type, Variance variance) {
        type.getClass();
        variance.getClass();
        return type;
    }
}
