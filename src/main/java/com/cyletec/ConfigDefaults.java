/*
 * Exposes the shared Config.INSTANCE as the interface constant DEFAULT.
 */
package com.cyletec;

public interface ConfigDefaults {
    public static final Config DEFAULT = Config.INSTANCE;
}
