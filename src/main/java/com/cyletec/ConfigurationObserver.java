/*
 * Lets callers register and unregister listeners for configuration-change notifications.
 */
package com.cyletec;

public interface ConfigurationObserver {
    void addOnConfigurationChangedListener(ValueConsumer listener);

    void removeOnConfigurationChangedListener(ValueConsumer listener);
}
