/*
 * Three constants, Butt, Round and Square, with ordinals 0 to 2.
 */
package com.cyletec;

public enum StrokeCap {
   Butt,
   Round,
   Square;
}
