/*
 * Kotlin one-argument function that builds a scope for a QualifiedName through its owner: kind 0
 * asks the resolver for a class scope, any other kind asks for a package scope, and both lookups
 * use FOR_NON_TRACKED_SCOPE.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;

public final class ScopedFunction implements Function1 {
    public final int kind;
    public final PackageScopeProvider owner;

    public ScopedFunction(PackageScopeProvider owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        PackageScopeProvider provider = this.owner;
        switch (i) {
            case 0:
                QualifiedName fqName = (QualifiedName) obj;
                if (fqName != null) {
                    return provider.createScope(fqName, provider.getResolver().getClassScope(fqName, LookupReason.FOR_NON_TRACKED_SCOPE));
                }
                // A null name is reported with code 8, then throw null raises a
                // NullPointerException.
                PackageScopeProvider.reportNull(8);
                throw null;
            default:
                QualifiedName fqName2 = (QualifiedName) obj;
                if (fqName2 != null) {
                    return provider.createScope(fqName2, provider.getResolver().getPackageScope(fqName2, LookupReason.FOR_NON_TRACKED_SCOPE));
                }
                // Same null handling as above, reported with code 4 for this branch.
                PackageScopeProvider.reportNull(4);
                throw null;
        }
    }
}
