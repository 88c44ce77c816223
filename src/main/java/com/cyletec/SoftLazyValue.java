/*
 * Caches an initializer's result behind a SoftReference and recomputes it after the collector
 * clears the reference. An optional initial value seeds the cache. Null results are stored as a
 * shared marker, so a cached null is not recomputed.
 */
package com.cyletec;

import java.lang.ref.SoftReference;
import kotlin.jvm.functions.Function0;

public final class SoftLazyValue extends FocusUtils implements Function0 {
  /**
   * volatile makes a newly stored reference visible across threads. There is no lock, so
   * concurrent callers may each run the initializer.
   */
  public volatile SoftReference cachedValue = null;

  public final Function0 initializer;

  public SoftLazyValue(Object initialValue, Function0 initializer) {
    super();
    if (initializer == null) {
      Errors.illegalArgument("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties$LazySoftVal.<init> must not be null");
      throw null;
    }
    this.initializer = initializer;
    // A null initial value leaves the cache empty, so the first invoke() runs the initializer.
    if (initialValue != null) {
      cachedValue = new SoftReference<>(initialValue);
    }
  }

  @Override
  public final Object invoke() {
    // A null result is cached as the shared marker object
    Object nullMarker = FocusUtils.NULL_MARKER;
    SoftReference cached = this.cachedValue;
    if (cached != null) {
      // A null from get() means the reference was cleared, which differs from a cached null stored
      // as the marker.
      Object value = cached.get();
      if (value != null) {
        if (value == nullMarker) {
          return null;
        }
        return value;
      }
    }
    Object value = initializer.invoke();
    this.cachedValue = new SoftReference<>(value != null ? value : nullMarker);
    return value;
  }
}
