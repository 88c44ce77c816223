/*
 * Holds a zero default index; the static block also creates two ConnectionIndexHolder instances
 * without storing them.
 */
package com.cyletec;

public abstract class ConnectionOverviewDefaults {

    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        new ConnectionIndexHolder(3, null, 0);
        new ConnectionIndexHolder(3, null, 2);
    }
}
