/*
 * Abstract callback that subclasses implement to handle one LinkedMapEntry.
 */
package com.cyletec;

public abstract class EventHandler2 {
    public abstract void handle(LinkedMapEntry linkedMapEntry);
}
