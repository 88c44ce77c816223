/*
 * An iterator that never has elements: hasNext always returns false, next always throws, and
 * remove throws an exception chosen by mode.
 */
package com.cyletec;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class EmptyIterator implements Iterator<Object> {
  public static final EmptyIterator EMPTY_ITERATOR = new EmptyIterator(0);
  public final int mode;

  public EmptyIterator(int mode) {
    this.mode = mode;
  }

  @Override
  public final boolean hasNext() {
    return false;
  }

  @Override
  public final Object next() {
    throw new NoSuchElementException();
  }

  @Override
  public final void remove() {
    // Mode 0, used by EMPTY_ITERATOR, throws IllegalStateException; any other mode throws
    // UnsupportedOperationException.
    switch (mode) {
      case 0:
        throw new IllegalStateException();
      default:
        throw new UnsupportedOperationException();
    }
  }
}
