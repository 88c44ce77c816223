package com.cyletec;

/**
 * Listener handed to the SwissPass Mobile client's activation, deactivation and account-status
 * requests; it hears each request's outcome (an error code of 0 means success).
 */
public interface RequestListener {
    void onResult(AuthResponse response);
}
