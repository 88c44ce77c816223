/*
 * Holds a shared logger and the daily job's name string, which is assigned once in the static
 * initializer.
 */
package com.cyletec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class DailyJobConstants {
    public static final Logger LOGGER = LoggerFactory.getLogger(DailyJobConstants.class);
    public static final String JOB_NAME;

    static {
        JOB_NAME = "swisspass_daily_job";
    }
}
