/*
 * Maps each LifecycleEvent ordinal to a fixed case number, from 1 for ON_CREATE to 7 for ON_ANY,
 * so that switches can branch on stable integers.
 */
package com.cyletec;

/**
 * Ordinal lookup table used by switches over {@link LifecycleEvent}.
 */
public abstract class LifecycleEventMapping {
    public static final int[] $SwitchMap$com$cyletec$LifecycleEvent;

    static {
        int[] table = new int[LifecycleEvent.values().length];
        // Each entry sits in its own try, so an enum constant missing at run time fails only its
        // own slot. That slot stays 0, and the rest are still filled.
        try {
            table[LifecycleEvent.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            table[LifecycleEvent.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            table[LifecycleEvent.ON_RESUME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            table[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            table[LifecycleEvent.ON_STOP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            table[LifecycleEvent.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            table[LifecycleEvent.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$LifecycleEvent = table;
    }
}
