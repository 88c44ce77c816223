/*
 * Provides one process-wide extension registry, chosen lazily. getInstance reads the volatile
 * globalInstance; only when it is still null does it lock the class, check again and fill the
 * field. The candidate comes from a static getEmptyRegistry method on
 * ExtensionRegistryHolder.extensionRegistryClass when that class is set, and from emptyInstance
 * otherwise.
 */
package com.cyletec;

import java.util.Collections;
import java.util.Map;

public final class ExtensionRegistryLite {
    public static final ExtensionRegistryLite emptyInstance;
    public static volatile ExtensionRegistryLite globalInstance;

    static {
        ExtensionRegistryLite registry = new ExtensionRegistryLite();
        Map emptyExtensions = Collections.EMPTY_MAP;
        emptyInstance = registry;
    }

    public static ExtensionRegistryLite getInstance() {
        SchemaRegistry2 schemaRegistry = SchemaRegistry2.INSTANCE;
        ExtensionRegistryLite instance = globalInstance;
        if (instance == null) {
            ExtensionRegistryLite created;
            synchronized (ExtensionRegistryLite.class) {
                // The field is read again under the lock because another thread may have filled it
                // after the unlocked read.
                created = globalInstance;
                if (created == null) {
                    // Prefer the registry provided by the optional registry class, else use the empty one.
                    Class<?> registryClass = ExtensionRegistryHolder.extensionRegistryClass;
                    created = null;
                    if (registryClass != null) {
                        try {
                            // invoke(null) calls the method statically. Any failure, including a
                            // result that is not an ExtensionRegistryLite, is swallowed and leaves
                            // created null, so the fallback applies.
                            created = (ExtensionRegistryLite) registryClass.getDeclaredMethod("getEmptyRegistry").invoke(null);
                        } catch (Exception e) {
                        }
                    }
                    if (created == null) {
                        created = emptyInstance;
                    }
                    globalInstance = created;
                }
            }
            return created;
        }
        return instance;
    }
}
