/*
 * Immutable holder that carries one ConfigData reference, set once at construction.
 */
package com.cyletec;

public final class ConfigWrapper {
    public final ConfigData config;

    public ConfigWrapper(ConfigData config) {
        this.config = config;
    }
}
