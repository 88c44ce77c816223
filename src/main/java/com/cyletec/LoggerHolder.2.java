package com.cyletec;

import java.util.logging.Logger;

@SuppressWarnings("unused")
public abstract class LoggerHolder {

    public static final int DEFAULT_VALUE = 0;

    static {
        // Creates the logger for this class name on class initialization.
        Logger.getLogger(LoggerHolder.class.getName());
    }

}
