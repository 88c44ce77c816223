/*
 * Three constants, DEFAULT, SIGNED and FIXED, whose ordinals follow this order.
 */
package com.cyletec;

public enum FieldPresence {
    DEFAULT,
    SIGNED,
    FIXED
}
