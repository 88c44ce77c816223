/*
 * Presents only the elements of a source collection whose names a predicate accepts, without
 * changing the source. Lookups check the predicate before asking the source. isEmpty and iterator
 * walk the source and skip elements with null names.
 */
package com.cyletec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class FilteredIterable implements TypedCollection {
    public final TypedCollection source;

    public final TypeCheckPredicate predicate;

    public FilteredIterable(TypedCollection source, TypeCheckPredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public final boolean contains(ElementName identifier) {
        // The predicate runs first, so a rejected name never reaches the source.
        return (Boolean) this.predicate.invoke(identifier) && this.source.contains(identifier);
    }

    @Override
    public final boolean isEmpty() {
        TypedCollection collection = this.source;
        // An empty Collection answers at once; otherwise the scan stops at the first accepted
        // name.
        if (collection instanceof Collection && collection.isEmpty()) {
            return true;
        }

        Iterator<NamedElement> iterator = collection.iterator();

        while (iterator.hasNext()) {
            ElementName identifier = iterator.next().getName();
            if (identifier != null && (Boolean) this.predicate.invoke(identifier)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Iterator<NamedElement> iterator() {
        // Matches are copied into a new list, so the returned iterator does not see later changes
        // to the source.
        ArrayList<NamedElement> list = new ArrayList<>();

        for (NamedElement property : this.source) {
            ElementName identifier = property.getName();
            if (identifier != null && (Boolean) this.predicate.invoke(identifier)) {
                list.add(property);
            }
        }
        return list.iterator();
    }

    @Override
    public final NamedElement find(ElementName identifier) {
        if ((Boolean) this.predicate.invoke(identifier)) {
            return this.source.find(identifier);
        }
        return null;
    }
}
