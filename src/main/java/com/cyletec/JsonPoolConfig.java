/*
 * Sets POOL_SIZE once, when the class loads, from the kotlinx.serialization.json.pool.size system
 * property.
 */
package com.cyletec;

import kotlin.text.StringsKt;

public abstract class JsonPoolConfig {

  public static final int POOL_SIZE;

  static {
    Object fallback = null;
    Object raw;
    try {
      String property = System.getProperty("kotlinx.serialization.json.pool.size");
      if (property != null) {
        raw = StringsKt.toIntOrNull(property);
      } else {
        raw = null;
      }
    } catch (Throwable e) {
      raw = new FailureResult(e);
    }
    // An unset or non-integer property, or any error while reading it, leaves value null, so
    // 2097152 is used.
    Integer value = (Integer) (!(raw instanceof FailureResult) ? raw : fallback);
    POOL_SIZE = value != null ? value.intValue() : 2097152;
  }
}
