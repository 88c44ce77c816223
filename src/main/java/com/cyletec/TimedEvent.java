/*
 * Holds a named event, its value and the Instant it occurred. All three are final and set once in
 * the constructor, and only the name and timestamp can be read back.
 */
package com.cyletec;

import java.time.Instant;

public class TimedEvent {
    private final String name;
    private final String value;
    private final Instant timestamp;

    public TimedEvent(String name, String value, Instant timestamp) {
        this.name = name;
        this.value = value;
        this.timestamp = timestamp;
    }

    public Instant getTimestamp() {
        return this.timestamp;
    }

    public String getName() {
        return this.name;
    }
}
