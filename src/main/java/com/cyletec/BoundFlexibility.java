/*
 * Lists whether a bound is fixed or may flex at its upper or lower end.
 */
package com.cyletec;

public enum BoundFlexibility {
    INFLEXIBLE,
    FLEXIBLE_UPPER_BOUND,
    FLEXIBLE_LOWER_BOUND
}
