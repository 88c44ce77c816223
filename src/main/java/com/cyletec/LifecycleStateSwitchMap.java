/*
 * Maps each LifecycleState ordinal to a case number, from RESUMED as 1 through INITIALIZED as 4,
 * for switch code that branches on ints.
 */
package com.cyletec;

/** Maps {@link LifecycleState} constants to switch case indices. */
public abstract class LifecycleStateSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$LifecycleState = new int[LifecycleState.values().length];

    static {
        // A missing constant raises NoSuchFieldError, which is swallowed so the remaining entries
        // are still filled; unassigned slots stay 0.
        try {
            $SwitchMap$com$cyletec$LifecycleState[LifecycleState.RESUMED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$LifecycleState[LifecycleState.STARTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$LifecycleState[LifecycleState.CREATED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$LifecycleState[LifecycleState.INITIALIZED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
