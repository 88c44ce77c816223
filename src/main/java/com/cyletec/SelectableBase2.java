/*
 * Abstract BrushBase subclass that adds one mutable MutableRect field, which starts as null.
 */
package com.cyletec;

public abstract class SelectableBase2 extends BrushBase {
    public MutableRect delegate = null;
}
