package com.cyletec;

public interface Scheduler3 {
    /**
     * Has only one abstract method, so a lambda can implement it.
     */
    ScheduledResult schedule(long c, LayoutDirection3 levelNumber, DensityScale subfile);
}
