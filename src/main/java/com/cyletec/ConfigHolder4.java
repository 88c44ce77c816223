/*
 * Wraps one Config in a final field set at construction.
 */
package com.cyletec;

public final class ConfigHolder4 {

    public final Config config;

    public ConfigHolder4(Config config) {
        this.config = config;
    }
}
