/*
 * Switch table mapping each LifecycleEvent ordinal to a case number from 1 to 7 in the order
 * create, stop, start, pause, resume, destroy, any.
 */
package com.cyletec;

public abstract class LifecycleEventMap {
    public static final int[] $SwitchMap$com$cyletec$LifecycleEvent;

    static {
        // Sized by values().length so each ordinal has a slot; unset slots stay 0, which matches
        // no case.
        int[] ordinals = new int[LifecycleEvent.values().length];
        try {
            ordinals[LifecycleEvent.ON_CREATE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_STOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_PAUSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_RESUME.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_DESTROY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LifecycleEvent.ON_ANY.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$LifecycleEvent = ordinals;
    }
}
