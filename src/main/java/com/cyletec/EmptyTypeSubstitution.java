package com.cyletec;

public final class EmptyTypeSubstitution extends TypeSubstitutionBase {
    @Override
    public final String toString() {
        return "Empty TypeSubstitution";
    }

    @Override
    public final TypeSubstitution createSubstitution(ScopeBase scope) {
        // Returns null for every scope, so no substitution is ever created.
        return null;
    }
}
