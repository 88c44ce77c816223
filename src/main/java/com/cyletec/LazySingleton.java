/*
 * Lazily creates one shared instance through ExtensionRegistryLoader.loadRegistry; this instance
 * is separate from the eagerly built defaultInstance.
 */
package com.cyletec;

import java.util.Collections;
import java.util.Map;

public final class LazySingleton {
    public static final LazySingleton defaultInstance;

    public static volatile LazySingleton instance;

    static {
        LazySingleton instance = new LazySingleton();
        Map map = Collections.EMPTY_MAP;
        defaultInstance = instance;
    }

    /**
     * Double-checked locking: the volatile read skips the lock once the instance is set, and the
     * second read inside the lock stops two threads from both loading.
     */
    public static LazySingleton getInstance() {
        LazySingleton instance = LazySingleton.instance;
        if (instance != null) return instance;
        synchronized (LazySingleton.class) {
            instance = LazySingleton.instance;
            if (instance == null) {
                int version = ProtoRuntime.version;
                instance = ExtensionRegistryLoader.loadRegistry();
                LazySingleton.instance = instance;
            }
        }
        return instance;
    }
}
