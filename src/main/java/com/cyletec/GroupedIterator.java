/*
 * Flattens a grouped multimap into one iterator over every element by walking each group's
 * collection in turn. On remove it keeps the multimap's group map and cached total size in step.
 */
package com.cyletec;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class GroupedIterator implements Iterator {
    public final GroupedMultimap multimap;
    public final Iterator outerIterator;
    public Collection currentGroup;
    public Iterator innerIterator;

    public GroupedIterator(GroupedMultimap multimap) {
        this.multimap = multimap;
        this.outerIterator = multimap.groups.entrySet().iterator();
        this.currentGroup = null;
        // Starting with an empty inner iterator makes the first next call fetch the first group.
        this.innerIterator = EmptyIterator.INSTANCE;
    }

    @Override
    public final boolean hasNext() {
        return this.outerIterator.hasNext() || this.innerIterator.hasNext();
    }

    @Override
    public final Object next() {
        // A new group is fetched only when the current inner iterator is used up; if the outer
        // iterator is also used up, its next throws NoSuchElementException.
        if (!this.innerIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.outerIterator.next();
            entry.getKey();
            this.currentGroup = (Collection) entry.getValue();
            this.innerIterator = this.currentGroup.iterator();
        }
        return this.innerIterator.next();
    }

    @Override
    public final void remove() {
        this.innerIterator.remove();
        Collection collection = this.currentGroup;
        // currentGroup is only set by next, so a null here means remove was called before any
        // next.
        Objects.requireNonNull(collection);
        // Drop the whole group once its last element is gone.
        if (collection.isEmpty()) {
            this.outerIterator.remove();
        }
        // Each remove takes out exactly one element, so the cached total drops by one.
        this.multimap.totalSize--;
    }
}
