/*
 * Builds, once at class load, a table indexed by LifecycleEvent ordinal that holds 1 to 7 for the
 * seven listed events. Each assignment sits in its own try, so a constant missing at run time
 * leaves its entry at 0 without stopping the others.
 */
package com.cyletec;

// Maps LifecycleEvent ordinals to switch case indices.
public abstract class LifecycleSwitchMap {

    /**
     * For example, the entry at ON_STOP.ordinal() holds 3, and any ordinal not assigned below
     * holds 0.
     */
    public static final int[] $SwitchMap$com$cyletec$LifecycleEvent;

    static {
        int[] ordinals = new int[LifecycleEvent.values().length];
        try {
            ordinals[LifecycleEvent.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_START.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_STOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_DESTROY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_PAUSE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_RESUME.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$LifecycleEvent = ordinals;
    }

}
