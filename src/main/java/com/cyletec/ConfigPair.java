/*
 * Immutable pairing of one ConfigKey with one ConfigValue, exposed through two public final
 * fields.
 */
package com.cyletec;

public final class ConfigPair {
    public final ConfigKey first;
    public final ConfigValue second;

    public ConfigPair(ConfigKey configKey, ConfigValue configValue) {
        this.first = configKey;
        this.second = configValue;
    }
}
