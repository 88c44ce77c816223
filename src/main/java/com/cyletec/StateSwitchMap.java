/*
 * Lookup table filled once at class load that maps each SwitchState ordinal to 1, 2 or 3, with 0
 * for any constant that is not listed.
 */
package com.cyletec;

/** Maps {@link SwitchState} ordinals to the case labels of switches over it. */
public abstract class StateSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$SwitchState;

    static {
        int[] is = new int[SwitchState.values().length];
        // Each entry is guarded so that a missing constant leaves its slot at 0 instead of failing
        // class initialization.
        try {
            is[SwitchState.ENABLED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[SwitchState.DISABLED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[SwitchState.LOADING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$cyletec$SwitchState = is;
    }
}
