/*
 * Entry set view for a map that holds one entry: iteration and array copying delegate to the entry
 * list, and membership asks the map.
 */
package com.cyletec;

import java.util.Iterator;

public final class MapEntrySet extends IndexedSetBase {

  public final transient SingleEntryMap map;
  public final transient EntryList entryList;

  public MapEntrySet(SingleEntryMap map, EntryList entryList) {
    super(1);
    this.map = map;
    this.entryList = entryList;
  }

  @Override
  public final int copyIntoArray(Object[] dst) {
    return entryList.copyIntoArray(dst);
  }

  @Override
  public final boolean contains(Object o) {
    // An element counts as present when the map returns a non-null value for it.
    return map.get(o) != null;
  }

  @Override
  public final Iterator iterator() {
    return entryList.listIterator(0);
  }

  @Override
  public final int size() {
    // The size is fixed at 1; this call only throws if map is null.
    map.getClass();
    return 1;
  }
}
