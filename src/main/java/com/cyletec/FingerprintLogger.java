/*
 * Writes an info-level SLF4J log entry when fingerprint authentication stops.
 */
package com.cyletec;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class FingerprintLogger {
    public static final Logger LOGGER = LoggerFactory.getLogger(FingerprintLogger.class);

    public final void logStop() {
        LOGGER.info("stop fingerprint authentication");
    }
}
