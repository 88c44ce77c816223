/*
 * Base for lists whose subclasses supply only the size and the element at an index; size()
 * forwards to computeSize, so the size is computed on every call.
 */
package com.cyletec;

import java.util.AbstractList;
import java.util.List;

public abstract class IndexedAbstractList extends AbstractList implements List, ExtraMarker {

  public IndexedAbstractList() {}

  public abstract int computeSize();

  public abstract Object getElement(int index);

  @Override
  public final Object remove(int i) {
    return getElement(i);
  }

  @Override
  public final int size() {
    return computeSize();
  }

  public IndexedAbstractList(int i) {}
}
