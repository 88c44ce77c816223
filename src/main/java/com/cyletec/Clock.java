package com.cyletec;

import java.time.Instant;

/**
 * Stand-in written from its callers (NetworkStateSource, NudgeRepository3, JourneyLocationTracker,
 * BurstThrottle, ... take it to read the current time): the current instant.
 */
public interface Clock {

    Instant now();
}
