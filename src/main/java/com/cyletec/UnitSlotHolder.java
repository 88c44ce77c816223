/*
 * Holds one shared ValueBox wrapping Unit, created once when the class loads.
 */
package com.cyletec;

import kotlin.Unit;

public abstract class UnitSlotHolder {
    public static final ValueBox instance = new ValueBox(Unit.INSTANCE);
}
