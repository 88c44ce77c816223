/*
 * Holds a single ServiceKey, created when the class loads, whose factory is the PreferenceMigrator
 * singleton.
 */
package com.cyletec;

public final class SharedInstanceHolder {

    public static final ServiceKey SHARED;

    static {
        PreferenceMigrator migrator = PreferenceMigrator.INSTANCE;
        ServiceKey event = new ServiceKey();
        event.factory = migrator;
        SHARED = event;
    }
}
