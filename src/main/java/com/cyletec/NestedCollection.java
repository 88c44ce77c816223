/*
 * Exposes the values stored under one key of an owner's map as a live List, keeping the owner's
 * totalSize in step with every change made through it. The top-level view owns delegate, puts it
 * into owner.map when it goes from empty to non-empty, and takes the key out when it empties;
 * sublists wrap a slice of it and route registration, removal and refresh through their parent.
 * Most operations first call refreshDelegate, which picks up a collection another view has since
 * stored under the key, or raises a concurrent modification if a sublist's parent has switched
 * collections.
 */
package com.cyletec;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public class NestedCollection extends AbstractCollection<Object> implements List<Object> {
    public final Object key;
    /**
     * Not final: the top-level view replaces it with the map's collection in refreshDelegate while
     * its own is empty.
     */
    public Collection<Object> delegate;
    /**
     * Snapshot of the parent's delegate taken at construction; refreshDelegate compares against it
     * to notice the parent switching collections.
     */
    public final Collection<Object> parentDelegate;
    public final ValueMapOwner rootOwner;
    public final NestedCollection parent;
    public final ValueMapOwner owner;

    @Override
    public final ListIterator<Object> listIterator(int index) {
        refreshDelegate();
        return new NestedListIterator(this, index);
    }

    @Override
    public final boolean remove(Object o) {
        refreshDelegate();
        boolean changed = delegate.remove(o);
        if (changed) {
            owner.totalSize--;
            // Once no values remain, the top-level view drops the key from owner.map so an empty
            // collection is not left registered.
            removeIfEmpty();
        }
        return changed;
    }

    @Override
    public final void add(int index, Object element) {
        refreshDelegate();
        // Emptiness is checked before inserting, since only an empty-to-non-empty change needs to
        // put the delegate into the map.
        boolean empty = delegate.isEmpty();
        ((List<Object>) delegate).add(index, element);
        rootOwner.totalSize++;
        if (empty) {
            registerInMap();
        }
    }

    @Override
    public final boolean addAll(Collection<?> collection) {
        // An empty argument returns false at once, skipping the size bookkeeping and map
        // registration.
        if (collection.isEmpty()) {
            return false;
        }
        // size() refreshes the delegate first, so the addAll below works on the current
        // collection.
        int oldSize = size();
        boolean changed = delegate.addAll(collection);
        if (changed) {
            // Adds the real growth, e.g. 3 values before and 5 after adds 2; a delegate that
            // refuses some elements may grow by less than the argument's size.
            owner.totalSize += delegate.size() - oldSize;
            if (oldSize == 0) {
                registerInMap();
            }
        }
        return changed;
    }

    public NestedCollection(ValueMapOwner owner, Object key, List<Object> list, NestedCollection parent) {
        rootOwner = owner;
        this.owner = owner;
        this.key = key;
        this.delegate = list;
        this.parent = parent;
        this.parentDelegate = parent == null ? null : parent.delegate;
    }

    public final void refreshDelegate() {
        NestedCollection nestedCollection = parent;
        if (nestedCollection != null) {
            // Ancestors are refreshed first so the comparison below sees the parent's current
            // delegate.
            nestedCollection.refreshDelegate();
            // If the parent now holds a different collection, this sublist's slice is stale and a
            // concurrent modification is raised.
            if (parent.delegate != parentDelegate) {
                Logger5.throwConcurrentModification();
                return;
            }
            return;
        }
        // Only an empty top-level view re-reads the map, since another view for the same key may
        // have stored a fresh collection after this one emptied and was removed.
        if (delegate.isEmpty()) {
            Collection<Object> collection = (Collection) owner.map.get(key);
            if (collection != null) {
                delegate = collection;
            }
        }
    }

    @Override
    public final boolean add(Object o) {
        refreshDelegate();
        boolean empty = delegate.isEmpty();
        boolean changed = delegate.add(o);
        if (changed) {
            owner.totalSize++;
            if (empty) {
                registerInMap();
            }
        }
        return changed;
    }

    @Override
    public final boolean addAll(int index, Collection<?> collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean changed = ((List) delegate).addAll(index, collection);
        if (changed) {
            owner.totalSize += delegate.size() - oldSize;
            if (oldSize == 0) {
                registerInMap();
            }
        }
        return changed;
    }

    public final void removeIfEmpty() {
        NestedCollection nestedCollection = parent;
        // Sublists defer to their parent, because only the top-level delegate is stored under key
        // in owner.map.
        if (nestedCollection != null) {
            nestedCollection.removeIfEmpty();
        } else if (delegate.isEmpty()) {
            owner.map.remove(key);
        }
    }

    @Override
    public final void clear() {
        // size() refreshes the delegate, so oldSize is exactly the count taken off totalSize.
        int oldSize = size();
        if (oldSize == 0) {
            return;
        }
        delegate.clear();
        owner.totalSize -= oldSize;
        removeIfEmpty();
    }

    @Override
    public final boolean contains(Object o) {
        refreshDelegate();
        return delegate.contains(o);
    }

    @Override
    public final boolean containsAll(Collection<?> collection) {
        refreshDelegate();
        return delegate.containsAll(collection);
    }

    public final void registerInMap() {
        NestedCollection nestedCollection = parent;
        if (nestedCollection != null) {
            nestedCollection.registerInMap();
        } else {
            // Stores the delegate itself under key, so later changes through any view show in the
            // map.
            owner.map.put(key, delegate);
        }
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        refreshDelegate();
        return delegate.equals(object);
    }

    @Override
    public final Object get(int index) {
        refreshDelegate();
        return ((List) delegate).get(index);
    }

    @Override
    public final int hashCode() {
        refreshDelegate();
        return delegate.hashCode();
    }

    @Override
    public final int indexOf(Object o) {
        refreshDelegate();
        return ((List) delegate).indexOf(o);
    }

    @Override
    public final Iterator<Object> iterator() {
        refreshDelegate();
        return new NestedIterator(this);
    }

    @Override
    public final int lastIndexOf(Object o) {
        refreshDelegate();
        return ((List) delegate).lastIndexOf(o);
    }

    @Override
    public final ListIterator<Object> listIterator() {
        refreshDelegate();
        return new NestedListIterator(this);
    }

    @Override
    public final Object remove(int index) {
        refreshDelegate();
        Object result = ((List) delegate).remove(index);
        rootOwner.totalSize--;
        removeIfEmpty();
        return result;
    }

    @Override
    public final boolean removeAll(Collection<?> collection) {
        if (collection.isEmpty()) {
            return false;
        }
        int oldSize = size();
        boolean changed = delegate.removeAll(collection);
        if (changed) {
            // The difference is zero or negative here, e.g. 5 before and 2 after lowers totalSize
            // by 3.
            owner.totalSize += delegate.size() - oldSize;
            removeIfEmpty();
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection<?> collection) {
        // Throws NullPointerException on a null argument even when nothing would be retained or
        // removed.
        collection.getClass();
        int oldSize = size();
        boolean changed = delegate.retainAll(collection);
        if (changed) {
            owner.totalSize += delegate.size() - oldSize;
            removeIfEmpty();
        }
        return changed;
    }

    @Override
    public final Object set(int index, Object element) {
        refreshDelegate();
        return ((List) delegate).set(index, element);
    }

    @Override
    public final int size() {
        refreshDelegate();
        return delegate.size();
    }

    @Override
    public final List<Object> subList(int fromIndex, int toIndex) {
        refreshDelegate();
        List<Object> subList = ((List) delegate).subList(fromIndex, toIndex);
        NestedCollection nestedCollection = parent;
        // The new view's parent is this view's parent if it has one, else this view, so every
        // sublist points straight at the top-level view.
        NestedCollection nestedCollection2 = nestedCollection == null ? this : nestedCollection;
        ValueMapOwner valueMapOwner = rootOwner;
        valueMapOwner.getClass();
        // Chooses RandomAccessNestedList when the backing slice is RandomAccess and a plain
        // NestedCollection otherwise.
        if (subList instanceof RandomAccess) {
            return new RandomAccessNestedList(valueMapOwner, key, subList, nestedCollection2);
        }
        return new NestedCollection(valueMapOwner, key, subList, nestedCollection2);
    }

    @Override
    public final String toString() {
        refreshDelegate();
        return delegate.toString();
    }
}
