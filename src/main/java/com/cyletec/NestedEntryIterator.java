/*
 * Flattens an ImmutableMultimap into one iterator by walking the collections among its map's
 * values and, inside each one, that collection's valueIterator.
 */
package com.cyletec;

import java.util.Objects;

public final class NestedEntryIterator extends IteratorBase {
  public final ImmutableCollection2 collections;
  public IteratorBase current;

  public NestedEntryIterator(ImmutableMultimap immutableMultimap) {
    super(5);
    Objects.requireNonNull(immutableMultimap);
    this.collections = ((ImmutableValueList) immutableMultimap.map.values()).listIterator(0);
    // Starting from an empty iterator makes the first next call load the first collection.
    this.current = EmptyIterators.EMPTY;
  }

  @Override
  public final boolean hasNext() {
    return this.current.hasNext() || this.collections.hasNext();
  }

  @Override
  public final Object next() {
    // Advance to the next non-exhausted inner collection.
    if (!this.current.hasNext()) {
      this.current = ((ImmutableCollection) this.collections.next()).valueIterator();
    }
    return this.current.next();
  }
}
