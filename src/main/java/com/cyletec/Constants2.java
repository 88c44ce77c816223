/*
 * Holds one shared LoadStatus instance, built once at class load.
 */
package com.cyletec;

public abstract class Constants2 {
    public static final LoadStatus SHARED_EXECUTOR = new LoadStatus(4);
}
