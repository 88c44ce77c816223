/*
 * The kind set by the constructor decides how hasNext, next and remove treat the wrapped iterator,
 * which is cast to its concrete type on each call. Only kind 0 supports removal; kinds 1 and 2
 * throw UnsupportedOperationException.
 */
package com.cyletec;

import java.util.Iterator;
import java.util.Map;

/**
 * Wraps one of several iterators, chosen by {@code kind}: 0 iterates the entries of a trie map,
 * 1 iterates an array, 2 iterates the children of a container read-only.
 */
public final class CompositeIterator implements Iterator, IteratorMarker {
    public final int kind;
    public final Iterator iterator;

    public CompositeIterator(Object[] array) {
        this.kind = 1;
        // getClass makes a null array fail here with NullPointerException instead of later during
        // iteration.
        array.getClass();
        this.iterator = new IndexedIterator(array);
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // The trie iterator exposes hasNext as a field, so it is read directly rather than
                // called.
                return ((TrieMapIterator) this.iterator).hasNext;
            case 1:
                return ((IndexedIterator) this.iterator).hasNext();
            default:
                return this.iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                return (Map.Entry) ((TrieMapIterator) this.iterator).next();
            case 1:
                return ((IndexedIterator) this.iterator).next();
            default:
                return (Child) this.iterator.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                ((TrieMapIterator) this.iterator).remove();
                return;
            case 1:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public CompositeIterator(ChildContainer childsContainer) {
        this.kind = 2;
        this.iterator = childsContainer.children.iterator();
    }

    public CompositeIterator(TrieMapBuilder builder) {
        this.kind = 0;
        // Each PairIterator receives this wrapper before the iterator field is assigned, so inside
        // their constructors that field is still null.
        TrieNodeIterator[] nodeIterators = new TrieNodeIterator[8];
        for (int i = 0; i < 8; i++) {
            nodeIterators[i] = new PairIterator(this);
        }
        this.iterator = new TrieMapIterator(builder, nodeIterators);
    }
}
