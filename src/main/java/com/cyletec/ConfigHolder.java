/*
 * Mutable holder whose single public field carries an AppConfig reference.
 */
package com.cyletec;

public final class ConfigHolder {
    public AppConfig config;
}
