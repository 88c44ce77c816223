package com.cyletec;

import androidx.annotation.NonNull;

/**
 * Type projection consisting of a {@link #getType() type} and a {@link #getVariance() variance};
 * a star projection is rendered as {@code *}.
 */
public abstract class TypeProjection {

  /**
   * Type associated with this type projection.
   */
  @NonNull
  public abstract AbstractTypeSignature getType();

  /**
   * Variance of the projection.
   */
  @NonNull
  public abstract Variance getVariance();

  /**
   * Returns {@code true} if this projection is of kind {@code *}.
   */
  public abstract boolean isStarProjection();

  @NonNull
  public abstract TypeProjection substitute(@NonNull DefaultInstance typeParameters);

  @Override
  public final boolean equals(Object other)
  {
    return this == other
    || other instanceof TypeProjection that
    && isStarProjection() == that.isStarProjection()
    && getVariance() == that.getVariance()
    && getType().equals(that.getType()); }

  @Override
  public final int hashCode()
  {
    int hash;
    hash = getVariance().hashCode();
    if(TypeUtils.isSpecialType(getType()))
      hash = hash * 31 + 19;
    else
      hash = hash * 31 + (isStarProjection() ? 17 : getType().hashCode());
    return hash;
  }

  @Override
  public final String toString()
  {
    if(isStarProjection())
    {
      return "*";
    }
    else if(getVariance() == Variance.INVARIANT)
    {
      return getType().toString();
    }

    return getVariance() + " " + getType();
  }
}
