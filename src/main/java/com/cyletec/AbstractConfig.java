/*
 * Holds a label and eight boolean flags, all fixed at construction from a bit mask, and exposes
 * the label and the selected flag through getters.
 */
package com.cyletec;

public abstract class AbstractConfig extends AbstractBaseMarker2 {
    public final boolean animated;
    public final boolean checkable;
    public final boolean clickable;
    public final boolean dismissible;
    public final boolean expanded;
    public final boolean focusable;
    public final String label;
    public final boolean selected;
    public final boolean visible;

    public AbstractConfig(String str, int i, boolean z) {
        // Bit 1 drops the given label and bit 2 the given selected value, so i = 3 yields a null
        // label and selected false whatever was passed.
        str = (i & 1) != 0 ? null : str;
        z = (i & 2) != 0 ? false : z;
        // Bits 4 to 256 turn off, in order, visible, clickable, focusable, expanded, checkable,
        // dismissible and animated, and a clear bit leaves the flag true; i = 132 clears only
        // visible and dismissible.
        boolean z3 = (i & 4) == 0;
        boolean z4 = (i & 8) == 0;
        boolean z5 = (i & 16) == 0;
        boolean z6 = (i & 32) == 0;
        boolean z7 = (i & 64) == 0;
        boolean z2 = (i & 128) == 0;
        boolean z8 = (i & 256) == 0;
        this.label = str;
        this.selected = z;
        this.visible = z3;
        this.clickable = z4;
        this.focusable = z5;
        this.expanded = z6;
        this.checkable = z7;
        this.dismissible = z2;
        this.animated = z8;
    }

    public String getLabel() {
        return this.label;
    }

    public boolean isSelected() {
        return this.selected;
    }
}
