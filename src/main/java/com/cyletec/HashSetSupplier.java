package com.cyletec;

import java.util.HashSet;
import java.util.Set;

public enum HashSetSupplier implements Supplier2 {
  INSTANCE;

  /**
   * Each call returns a new, separate mutable set.
   */
  @Override
  public Set<Object> get() {
    return new HashSet<>();
  }
}
