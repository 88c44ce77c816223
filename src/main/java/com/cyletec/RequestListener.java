package com.cyletec;

/**
 * Listener handed to the SwissPass Mobile client's activation, deactivation and account-status
 * requests; written from its callers (SwissPassMobileClient), which call nothing on it.
 */
public interface RequestListener {
}
