/*
 * A view over a range of a parent immutable list that copies no elements. Indices are checked
 * against length and shifted by offset before reaching the parent, and the backing array is the
 * parent's own.
 */
package com.cyletec;

public final class ImmutableSubList extends AbstractImmutableList {

  public final transient int offset;

  public final transient int length;

  public final AbstractImmutableList parent;

  /**
   * i is the start offset and j the length, not an end index: with a parent of 10 elements,
   * (parent, 2, 3) covers parent indices 2 to 4.
   */
  public ImmutableSubList(AbstractImmutableList parent, int i, int j) {
    this.parent = parent;
    offset = i;
    length = j;
  }

  @Override
  public final int size() {
    return length;
  }

  @Override
  public final Object get(int i) {
    CoroutineHelpers.checkElementIndex(i, length);
    // Continuing that example, get(1) passes the bounds check against 3 and reads parent index 3.
    return parent.get(i + offset);
  }

  @Override
  public final AbstractImmutableList subList(int i, int j) {
    CoroutineHelpers.checkPositionIndexes(i, j, length);
    // A nested range is mapped straight onto the parent, so subList(1, 3) of the example becomes
    // parent.subList(3, 5) and views do not stack.
    return parent.subList(i + offset, j + offset);
  }

  @Override
  public final boolean isPartial() {
    return true;
  }

  @Override
  public final Object[] internalArray() {
    return parent.internalArray();
  }

  @Override
  public final int internalOffset() {
    // Offsets add up through the parent, so the position in the shared array is the parent's start
    // plus this view's offset.
    return parent.internalOffset() + offset;
  }

  @Override
  public final int internalEnd() {
    return parent.internalOffset() + offset + length;
  }
}
