/*
 * Mutable holder that exposes a public ConfigData field as a ConfigProvider.
 */
package com.cyletec;

public final class ConfigHolder3 implements ConfigProvider {
    public ConfigData config;

    public ConfigHolder3() {
    }
}
