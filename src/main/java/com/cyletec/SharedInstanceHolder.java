package com.cyletec;

/**
 * Holds one shared TrackingEvent, built once when the class is loaded.
 */
public final class SharedInstanceHolder {

    public static final TrackingEvent SHARED;

    static {
        PreferenceMigrator migrator = PreferenceMigrator.INSTANCE;
        TrackingEvent event = new TrackingEvent();
        // The shared event always uses the PreferenceMigrator singleton as its adapter.
        event.adapter = migrator;
        SHARED = event;
    }
}
