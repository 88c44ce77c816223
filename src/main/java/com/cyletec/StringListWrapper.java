/*
 * Read-only List view over a LazyStringStore that also serves as a SortedTripList. Reads, size and
 * iteration go to the delegate, and iterators are wrapped in this class's own iterator types.
 * Mutation through the List API falls to AbstractList, which throws UnsupportedOperationException.
 */
package com.cyletec;

import java.util.AbstractList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class StringListWrapper extends AbstractList implements RandomAccess, SortedTripList {

  public final LazyStringStore delegate;

  public StringListWrapper(LazyStringStore lazyStringList) {
    this.delegate = lazyStringList;
  }

  @Override
  public final List getRouteSegments() {
    // The caller gets an unmodifiable view of the delegate's backing list, which still reflects
    // later changes to the store.
    return Collections.unmodifiableList(this.delegate.list);
  }

  @Override
  public final void addSegmentListener(SegmentListener listener) {
    // Listeners are not supported on this view; any registration attempt throws.
    throw new UnsupportedOperationException();
  }

  @Override
  public final Object get(int i) {
    return (String) this.delegate.get(i);
  }

  @Override
  public final RouteSegment getSegmentAt(int i) {
    return this.delegate.getSegmentAt(i);
  }

  @Override
  public final Iterator iterator() {
    StringIterator result = new StringIterator();

    result.delegate = delegate.iterator();

    return result;
  }

  @Override
  public final StringListWrapper getLastSegment() {
    // This wrapper is itself returned as the last segment.
    return this;
  }

  @Override
  public final ListIterator listIterator(int i) {
    StringListIterator result = new StringListIterator();

    result.delegate = delegate.listIterator(i);

    return result;
  }

  @Override
  public final int size() {
    return this.delegate.size();
  }
}
