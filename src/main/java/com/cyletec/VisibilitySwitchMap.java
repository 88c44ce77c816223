/*
 * Maps each ViewVisibilityEvent ordinal to a switch label: appear gets 1, disappear gets 2 and
 * anything else stays 0. A NoSuchFieldError for a missing constant is swallowed, leaving that slot
 * at 0.
 */
package com.cyletec;

public abstract class VisibilitySwitchMap {
    public static final int[] $SwitchMap$com$cyletec$ViewVisibilityEvent;

    static {
        int[] ordinals = new int[ViewVisibilityEvent.values().length];
        try {
            ordinals[ViewVisibilityEvent.VIEW_APPEAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ViewVisibilityEvent.VIEW_DISAPPEAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$ViewVisibilityEvent = ordinals;
    }
}
