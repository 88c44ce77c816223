/*
 * Holds one Settings2 reference, set at construction and never reassigned.
 */
package com.cyletec;

public final class ConfigHolder2 {
    public final Settings2 settings;

    public ConfigHolder2(Settings2 settings) {
        this.settings = settings;
    }
}
