/*
 * Predicates built from the primary and secondary marker types; class initialization fails if
 * either type is null.
 */
package com.cyletec;

import java.util.Objects;

public abstract class MarkerConstants {
  public static final ChainedPredicate primaryMarker = new ChainedPredicate(Objects.requireNonNull(MarkerTypes.primary));
  public static final ChainedPredicate secondaryMarker = new ChainedPredicate(Objects.requireNonNull(MarkerTypes.secondary));
}
