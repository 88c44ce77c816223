/*
 * Checked exception that carries only a text message, with no cause.
 */
package com.cyletec;

public class ConfigurationException extends Exception {

    public ConfigurationException(String message) {
        super(message);
    }
}
