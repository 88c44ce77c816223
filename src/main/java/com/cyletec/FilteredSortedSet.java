/*
 * Sorted view of a set filtered by the predicate b inherited from q1f; field a holds the
 * underlying set, which must be a SortedSet. Range views wrap the matching range of a with the
 * same predicate. first and last search the underlying set for the extreme element that passes.
 */
package com.cyletec;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Set;
import java.util.SortedSet;

public final class FilteredSortedSet extends q1f implements SortedSet {
  @Override
  public final Comparator comparator() {
    return ((SortedSet) a).comparator();
  }

  @Override
  public final Object first() {
    Iterator it = a.iterator();
    it.getClass();
    nye predicate = b;
    predicate.getClass();
     while (it.hasNext()) {
      Object x = it.next();
      if (predicate.zza(x)) return x;
    }
    // When no element passes, Logger4.throwNoSuchElement is called, and the null after it is
    // reached only if that call returns.
    Logger4.throwNoSuchElement();
    return null;
  }

  @Override
  public final SortedSet headSet(Object upTo) {
    return new FilteredSortedSet(((SortedSet) a).headSet(upTo), b);
  }

  @Override
  public final Object last() {
    SortedSet derivedSet = (SortedSet) a;
    // Walks down from the top, replacing the set with the headSet below each failing last element.
    // If no element passes, the loop ends when last() on an empty head set throws
    // NoSuchElementException.
    while (true) {
      Object tail = derivedSet.last();
      if (b.zza(tail)) return tail;
      derivedSet = derivedSet.headSet(tail);
    }
  }

  @Override
  public final SortedSet subSet(Object fromElement, Object toElement) {
    return new FilteredSortedSet(((SortedSet) a).subSet(fromElement, toElement), b);
  }

  @Override
  public final SortedSet tailSet(Object downFrom) {
    return new FilteredSortedSet(((SortedSet) a).tailSet(downFrom), b);
  }

  public FilteredSortedSet(Set set, nye callback2) {
    super(set, callback2);
  }
}
