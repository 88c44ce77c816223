/*
 * Defines three tile modes as enum constants, pad, reflect and repeat, with ordinals 0 to 2.
 */
package com.cyletec;

public enum TileMode {
    pad,
    reflect,
    repeat
}
