/*
 * Holds one shared SharedInstance, created when the class is initialized and reached through
 * INSTANCE.
 */
package com.cyletec;

public final class SharedInstance extends BaseInstance {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
