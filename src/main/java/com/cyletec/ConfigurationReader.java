/*
 * Singleton that passes the context's current resource Configuration to Logger2.fromConfiguration
 * and returns its int result.
 */
package com.cyletec;

import android.content.Context;

public final class ConfigurationReader {
    public static final ConfigurationReader INSTANCE = new ConfigurationReader();

    public final int resolveConfig(Context context) {
        return Logger2.fromConfiguration(context.getResources().getConfiguration());
    }
}
