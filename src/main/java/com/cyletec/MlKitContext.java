/*
 * Keeps one process-wide MlKitContext whose componentRegistry answers lookups by class;
 * getInstance reads it under lock and fails when none has been set.
 */
package com.cyletec;

import java.util.Objects;

public final class MlKitContext {
    public ComponentSetup componentRegistry;
    public static MlKitContext instance;

    public static final Object lock = new Object();

    public final Object get(Class annotationClass) {
        // Fails once instance points to another context, so a replaced context stops serving
        // lookups.
        Checks.checkState("MlKitContext has been deleted", instance == this);
        Objects.requireNonNull(componentRegistry);
        return componentRegistry.get(annotationClass);
    }

    public static MlKitContext getInstance() {
        synchronized (lock) {
            Checks.checkState("MlKitContext has not been initialized", instance != null);
            MlKitContext component = instance;
            Objects.requireNonNull(component);
            return component;
        }
    }
}
