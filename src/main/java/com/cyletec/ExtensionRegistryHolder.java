/*
 * Resolves the ExtensionRegistry class by name once, at class load; the field is null when that
 * class cannot be found.
 */
package com.cyletec;

public abstract class ExtensionRegistryHolder {

    public static final Class extensionRegistryClass;

    static {
        Class<?> cls;
        try {
            cls = Class.forName("com.google.crypto.tink.shaded.protobuf.ExtensionRegistry");
        } catch (ClassNotFoundException ignored) {
            cls = null;
        }
        extensionRegistryClass = cls;
    }
}
