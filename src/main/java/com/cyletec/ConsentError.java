package com.cyletec;

/**
 * Written from its caller (ConsentBootstrap.reportFailure): a consent SDK failure as it is recorded in
 * the crash reports, with the SDK's response message.
 */
public final class ConsentError extends Exception {
    public ConsentError(String message) {
        super(message);
    }
}
