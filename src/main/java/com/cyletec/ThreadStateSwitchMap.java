/*
 * Builds a table once, at class load, from each SchedulerWorkerState ordinal to a fixed case
 * number: 1 to 5 for PARKING, BLOCKING, CPU_ACQUIRED, DORMANT and TERMINATED. Switches can then
 * branch on stable numbers even if the enum's declaration order differs.
 */
package com.cyletec;

public abstract class ThreadStateSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$SchedulerWorkerState;

    static {
        // The table is sized by values().length, and unset entries stay 0, a number no mapped
        // constant uses.
        int[] map = new int[SchedulerWorkerState.values().length];
        // a constant missing at runtime simply stays unmapped
        try {
            map[SchedulerWorkerState.PARKING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[SchedulerWorkerState.BLOCKING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[SchedulerWorkerState.CPU_ACQUIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[SchedulerWorkerState.DORMANT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[SchedulerWorkerState.TERMINATED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$SchedulerWorkerState = map;
    }
}
