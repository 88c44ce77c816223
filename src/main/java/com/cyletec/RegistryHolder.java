/*
 * Singleton holder whose static initializer creates the one instance when the class loads.
 */
package com.cyletec;

import java.util.LinkedHashMap;

public final class RegistryHolder {
    public static final RegistryHolder INSTANCE;

    static {
        RegistryHolder holder = new RegistryHolder();
        new LinkedHashMap<>();
        INSTANCE = holder;
    }

}
