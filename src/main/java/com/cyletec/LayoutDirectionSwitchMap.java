/*
 * Built once in a static initializer: the Ltr ordinal maps to 1, Rtl to 2, and any other constant
 * stays 0.
 */
package com.cyletec;

/**
 * Maps writing direction ordinals to switch case indices.
 */
public abstract class LayoutDirectionSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$WritingDirection;

    static {
        int[] mapping = new int[WritingDirection.values().length];
        // Each NoSuchFieldError is swallowed, so a missing constant leaves its slot at 0 instead
        // of failing class initialization.
        try {
            mapping[WritingDirection.Ltr.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[WritingDirection.Rtl.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$WritingDirection = mapping;
    }
}
