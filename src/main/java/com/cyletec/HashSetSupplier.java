/*
 * A single-instance supplier that returns a new, empty HashSet on each get.
 */
package com.cyletec;

import java.util.HashSet;
import java.util.Set;
import io.reactivex.rxjava3.functions.Supplier;

public enum HashSetSupplier implements Supplier {
  INSTANCE;

  @Override
  public Set<Object> get() {
    return new HashSet<>();
  }
}
