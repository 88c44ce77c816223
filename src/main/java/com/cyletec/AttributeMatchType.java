/*
 * Four attribute match kinds; ordinals follow declaration order, starting at 0.
 */
package com.cyletec;

public enum AttributeMatchType {
    EXISTS,
    EQUALS,
    INCLUDES,
    DASHMATCH;
}
