/*
 * Exposes three SchedulerKind constants as static fields, one each for PRIMARY, SECONDARY and
 * TERTIARY.
 */
package com.cyletec;

public abstract class SchedulerConstants {
    public static final SchedulerKind primary = SchedulerKind.PRIMARY;

    public static final SchedulerKind secondary = SchedulerKind.SECONDARY;

    public static final SchedulerKind tertiary = SchedulerKind.TERTIARY;
}
