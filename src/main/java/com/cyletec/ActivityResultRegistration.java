/*
 * Abstract handle with a single operation, unregister, left to subclasses.
 */
package com.cyletec;

public abstract class ActivityResultRegistration {
    public abstract void unregister();
}
