/*
 * Answers type-projection lookups from a backing object whose shape depends on kind. For kind 0
 * the backing is a list of scopes, and a listed scope yields the projection of its classifier
 * taken as a type parameter. For any other kind it is a map from scope to projection. For kind 1
 * that map also decides isEmpty and makes isUnresolved false.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Map;

public final class CollectionLookup extends AbstractLookup {
    public final int kind;
    public final Object backing;

    public CollectionLookup(Object obj, int i) {
        super();
        this.kind = i;
        this.backing = obj;
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 1:
                return ((Map) this.backing).isEmpty();
            default:
                return super.isEmpty();
        }
    }

    @Override
    public boolean isUnresolved() {
        switch (this.kind) {
            case 1:
                return false;
            default:
                return super.isUnresolved();
        }
    }

    @Override
    public final TypeProjection lookup(TypeAliasScope typeAliasScope) {
        switch (this.kind) {
            case 0:
                Object obj = this.backing;
                ParameterProjection typeScope = null;
                // An unlisted scope returns null. A listed scope whose classifier is not a
                // TypeParameter fails the cast.
                if (((ArrayList) obj).contains(typeAliasScope)) {
                    typeScope = TypeUtils.projectionOf((TypeParameter) typeAliasScope.getClassifier());
                }
                return typeScope;
            default:
                return (TypeProjection) ((Map) this.backing).get(typeAliasScope);
        }
    }
}
