package com.cyletec;

public abstract class LogConfig {
    public static final TriFunction defaultLogger;

    static {
        LogLevels logger = LogLevels.INSTANCE;
        ParcelWriter2.checkFunction(3, logger);
        defaultLogger = logger;
    }
}
