package com.cyletec;

/**
 * Stand-in, written from its callers: the reporter BeaconConfig.isValid hands each failed
 * validation message to before returning false. It writes the message to the log through the
 * SDK's shared reporting helper.
 */
public final class ConfigLogger {

    private ConfigLogger() {
    }

    public static void log(String message) {
        Logger2.log(message);
    }
}
