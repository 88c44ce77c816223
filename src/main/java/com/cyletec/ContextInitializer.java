/*
 * Sets up from an enabled flag, an Android Context and options, which may throw, and exposes
 * settings.
 */
package com.cyletec;

import android.content.Context;

public interface ContextInitializer {
    void initialize(boolean enabled, Context context, InitOptions options) throws InitializationException;

    TrackingHost getSettings();
}
