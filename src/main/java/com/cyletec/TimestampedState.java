/*
 * TimedStateBase that adds a mutable timestamp, which is 0 until assigned.
 */
package com.cyletec;

public final class TimestampedState extends TimedStateBase {

    public long timestamp;
}
