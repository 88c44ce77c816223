/*
 * Immutable list view over part of an array, defined by a start offset and a fixed length.
 */
package com.cyletec;

import java.util.Objects;

public final class SubArrayList extends AbstractImmutableList {

  public final transient Object[] elements;
  public final transient int offset;
  public final transient int length;

  public SubArrayList(int offset, int length, Object[] elements) {
    this.elements = elements;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final Object get(int index) {
    // Indices outside 0 to length-1 throw before the array is touched.
    IndexChecks.checkElementIndex(index, length);
    Object element = elements[index + index + offset];
    // A null slot throws NullPointerException instead of being returned.
    Objects.requireNonNull(element);
    return element;
  }

  @Override
  public final int size() {
    return length;
  }

  @Override
  public final boolean isPartial() {
    return true;
  }
}
