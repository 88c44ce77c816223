/*
 * Shared java.util.logging logger named after this class, plus a zero constant.
 */
package com.cyletec;

import java.util.logging.Logger;

public abstract class LoggerHolder {
    public static final Logger LOGGER = Logger.getLogger(LoggerHolder.class.getName());

    public static final int DEFAULT_VALUE = 0;
}
