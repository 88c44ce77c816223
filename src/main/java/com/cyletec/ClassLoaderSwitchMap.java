/*
 * Maps each LookupSource constant's ordinal to a fixed case number from 1 to 3, so switch
 * statements do not depend on enum order. A constant that is absent at runtime is caught and its
 * slot stays 0.
 */
package com.cyletec;

// Maps LookupSource ordinals to switch case labels.
public abstract class ClassLoaderSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$LookupSource;

    static {
        int[] ordinals = new int[LookupSource.values().length];
        try {
            ordinals[LookupSource.FROM_DEPENDENCIES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LookupSource.FROM_CLASS_LOADER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[LookupSource.FALLBACK.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$LookupSource = ordinals;
    }
}
