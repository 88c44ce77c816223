/*
 * Presents an immutable collection back to front without copying, mapping index i to size minus
 * one minus i in the original.
 */
package com.cyletec;

/** Reversed view of another list. */
public final class ReversedList extends ImmutableCollection {
  public final transient ImmutableCollection original;

  public ReversedList(ImmutableCollection original) {
    this.original = original;
  }

  @Override
  public final boolean contains(Object o) {
    return original.contains(o);
  }

  @Override
  public final int indexOf(Object o) {
    // lastIndexOf on the original yields the first match in reversed order. For example, with
    // original [a,b,a], lastIndexOf(a) is 2, giving 3-1-2=0.
    int index = original.lastIndexOf(o);
    return index >= 0 ? original.size() - 1 - index : -1;
  }

  @Override
  public final int lastIndexOf(Object o) {
    int index = original.indexOf(o);
    return index >= 0 ? original.size() - 1 - index : -1;
  }

  @Override
  public final ImmutableCollection subList(int fromIndex, int toIndex) {
    TicketUtils2.checkRangeBounds(fromIndex, toIndex, original.size());
    // For example, with size 5, subList(1,3) takes original indices 2 and 3 and reverses them.
    return original.subList(original.size() - toIndex, original.size() - fromIndex).reverse();
  }

  @Override
  public final Object get(int index) {
    TicketUtils2.checkIndex(index, original.size());
    return original.get(original.size() - 1 - index);
  }

  @Override
  public final ImmutableCollection reverse() {
    // Reversing twice hands back the original instead of another wrapper.
    return original;
  }

  @Override
  public final int size() {
    return original.size();
  }
}
