/*
 * Enumerates length units, with percent as the only relative unit named in full.
 */
package com.cyletec;

public enum LengthUnit {
    px,
    em,
    ex,
    in,
    cm,
    mm,
    pt,
    pc,
    percent
}
