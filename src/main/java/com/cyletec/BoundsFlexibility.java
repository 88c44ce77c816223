/*
 * Three options: lower bound flexible, upper bound flexible, or neither.
 */
package com.cyletec;

public enum BoundsFlexibility {
    FLEXIBLE_LOWER,
    FLEXIBLE_UPPER,
    INFLEXIBLE
}
