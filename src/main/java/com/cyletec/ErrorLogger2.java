/*
 * Holds a shared SLF4J logger and a mutable global level that starts at -1.
 */
package com.cyletec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ErrorLogger2 {
    public static final Logger LOG = LoggerFactory.getLogger(ErrorLogger2.class);
    public static int currentLevel = -1;
}
