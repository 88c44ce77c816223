package com.cyletec;

/**
 * The library half of TicketUtils2 moved out of it as it stands: the ads SDK's experiment-id flag
 * key. Nothing in the app reads it, so this file stays out of the build.
 */
public abstract class TicketUtils2Library {
    public static final DecodeJobFactory experimentIdKey = new DecodeJobFactory("gads:pan:experiment_id", "", 4, 22);
}
