/*
 * Read-only live view of the elements present in both backing sets; every mutator throws
 * UnsupportedOperationException. Membership tests both sets, and iteration is delegated to
 * IntersectionIterator over the two sets. size walks the whole first set, so estimatedSize exists
 * as a cheap upper bound that recurses through nested intersections.
 */
package com.cyletec;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class IntersectionSet extends AbstractSet {
    public final Set first;
    public final Set second;

    public IntersectionSet(Set set1, Set set2) {
        super();
        this.first = set1;
        this.second = set2;
    }

    /**
     * The smaller of the two sizes bounds the intersection, e.g. sizes 5 and 3 give 3 even if only
     * 1 element is shared.
     */
    public final int estimatedSize() {
        Set set = this.first;
        int iEstimatedSize = set instanceof IntersectionSet ? ((IntersectionSet) set).estimatedSize() : set.size();
        Set set2 = this.second;
        return Math.min(iEstimatedSize, set2 instanceof IntersectionSet ? ((IntersectionSet) set2).estimatedSize() : set2.size());
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean contains(Object obj) {
        return this.first.contains(obj) && this.second.contains(obj);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean containsAll(Collection collection) {
        return this.first.containsAll(collection) && this.second.containsAll(collection);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean equals(Object obj) {
        // Compares by elements. The other side's size is exact for a plain set, but only an upper
        // bound when it is another intersection, in which case minSize is 0.
        if (obj != this) {
            if (obj instanceof Set) {
                Set set = (Set) obj;
                boolean isIntersection = set instanceof IntersectionSet;
                int size;
                if (isIntersection) {
                    size = ((IntersectionSet) set).estimatedSize();
                } else {
                    size = set.size();
                }
                if (size >= 0) {
                    int minSize;
                    if (isIntersection) {
                        minSize = 0;
                    } else {
                        minSize = set.size();
                    }
                    // If this view's upper bound is below the other set's exact size, the two
                    // cannot be equal.
                    if (estimatedSize() >= minSize) {
                        // Every element of this intersection must be in the other set
                        IntersectionIterator intersectionIterator = new IntersectionIterator(this, this.first, this.second);
                        int i10 = 0;
                        while (intersectionIterator.hasNext()) {
                            Object element = intersectionIterator.next();
                            try {
                                if (set.contains(element)) {
                                    i10++;
                                    continue;
                                }
                                return false;
                            } catch (NullPointerException | ClassCastException unused) {
                                return false;
                            }
                        }
                        // For a plain set, the match count alone decides; the walk below is
                        // reached only when the other set is an intersection.
                        if (i10 == size) {
                            return true;
                        }
                        if (i10 < minSize) {
                            return false;
                        }
                        // The other set must not hold more elements than were matched
                        Iterator it = set.iterator();
                        int seen = 0;
                        do {
                            if (!it.hasNext()) {
                                return true;
                            }
                            it.next();
                        } while (++seen <= i10);
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean isEmpty() {
        // Empty exactly when the sets share no element, which avoids counting the full size.
        return Collections.disjoint(this.second, this.first);
    }

    @Override // java.util.AbstractCollection, java.lang.Iterable, java.util.Collection, java.util.Set
    public final Iterator iterator() {
        return new IntersectionIterator(this, this.first, this.second);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean remove(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    /**
     * Counts the elements of first that second contains, e.g. {a,b,c} and {b,c,d} give 2.
     */
    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        Iterator it = this.first.iterator();
        int i10 = 0;
        while (it.hasNext()) {
            if (this.second.contains(it.next())) {
                i10++;
            }
        }
        return i10;
    }
}
