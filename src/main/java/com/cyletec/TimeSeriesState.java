package com.cyletec;

/**
 * Tracks a start time, an end time and a running maximum: the no-argument constructor sets all
 * three to extreme negative starting values, while the int constructor leaves them at zero.
 */
public final class TimeSeriesState
{
    public long startTime;
    public float maxValue;
    public long endTime;

    public TimeSeriesState()
    {
        /* initialize state */
        startTime = -9223372036854775807L;
        maxValue = -3.4028235E38F;
        endTime = -9223372036854775807L;
    }

    /* leaves all fields at zero */
    public TimeSeriesState(int i)
    {
    }
}
