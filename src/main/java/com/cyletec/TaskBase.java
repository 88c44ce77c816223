/*
 * Abstract PlaceListUtils subtype whose subclasses must supply the Session through getSession.
 */
package com.cyletec;

public abstract class TaskBase extends PlaceListUtils {
    public abstract Session getSession();
}
