package com.cyletec;

import java.util.RandomAccess;

/**
 * Abstract random-access list of longs that exposes its backing array, appending and per-index
 * reads.
 */
public abstract class AbstractLongList extends BaseList implements RandomAccess {
  public long[] values;

  public abstract void add(long value);

  public abstract long getValue(int index);
}
