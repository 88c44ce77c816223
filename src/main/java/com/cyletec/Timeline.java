/*
 * Time-indexed source of segments and items; isAvailableAt is true from getStart on, so start 100
 * accepts 100 but not 99.
 */
package com.cyletec;

public interface Timeline {
    TimelineSegment getSegment(long j);

    TimeRange getRange();

    long getStart();

    boolean isActive();

    default boolean isAvailableAt(long j) {
        return j >= getStart();
    }

    Object getId();

    Object getItem(long j);
}
