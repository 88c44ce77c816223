/*
 * Holds the shared default logger, LogLevels.INSTANCE, which is passed through
 * ParcelWriter2.checkFunction(3, ...) before being published as a Function3.
 */
package com.cyletec;

import kotlin.jvm.functions.Function3;

public abstract class LogConfig {
    public static final Function3 defaultLogger;

    static {
        LogLevels logger = LogLevels.INSTANCE;
        ParcelWriter2.checkFunction(3, logger);
        defaultLogger = logger;
    }
}
