/*
 * Checks once, while the class initializes, whether java.sql.Date can be loaded. It publishes that
 * result together with factories for SQL date, time and timestamp values. When the check fails all
 * five factory fields are null, so callers must test SQL_AVAILABLE before using them.
 */
package com.cyletec;

import com.google.gson.internal.sql.SqlDateTypeAdapter;
import com.google.gson.internal.sql.SqlTimeTypeAdapter;
import com.google.gson.internal.sql.SqlTimestampTypeAdapter;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypesSupport {

    public static final boolean SQL_AVAILABLE;
    public static SqlDateType DATE_FACTORY;
    public static SqlDateType TIMESTAMP_FACTORY;
    public static JsonAdapterFactory SQL_DATE_ADAPTER;
    public static JsonAdapterFactory SQL_TIME_ADAPTER;
    public static JsonAdapterFactory SQL_TIMESTAMP_ADAPTER;

    static {
        boolean available;
        try {
            // Only ClassNotFoundException is caught; it is thrown when the class cannot be found.
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException ignored) {
            available = false;
        }

        SQL_AVAILABLE = available;

        // The java.sql adapters are only set up when the java.sql types are present
        if (available) {
            // The Date and Timestamp wrappers get the distinct kind values 0 and 1.
            DATE_FACTORY = new SqlDateType(Date.class, 0);
            TIMESTAMP_FACTORY = new SqlDateType(Timestamp.class, 1);
            SQL_DATE_ADAPTER = SqlDateTypeAdapter.FACTORY;
            SQL_TIME_ADAPTER = SqlTimeTypeAdapter.FACTORY;
            SQL_TIMESTAMP_ADAPTER = SqlTimestampTypeAdapter.FACTORY;
        } else {
            DATE_FACTORY = null;
            TIMESTAMP_FACTORY = null;
            SQL_DATE_ADAPTER = null;
            SQL_TIME_ADAPTER = null;
            SQL_TIMESTAMP_ADAPTER = null;
        }
    }
}
