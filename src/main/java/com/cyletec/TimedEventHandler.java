package com.cyletec;

@FunctionalInterface
public interface TimedEventHandler {
    Completable map(TimedEvent timedEvent);
}
