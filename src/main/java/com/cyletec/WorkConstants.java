/*
 * Holds a one-hour interval of 3,600,000 ms and a zero flag default, and creates a log tag when
 * the class loads.
 */
package com.cyletec;

public abstract class WorkConstants {

    public static final long WORKER_INTERVAL_MS = 3600000;
    public static final int DEFAULT_FLAGS = 0;

    static {
        LogTags.createTag("UnfinishedWorkListener");
    }
}
