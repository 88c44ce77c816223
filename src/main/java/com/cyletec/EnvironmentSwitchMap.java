/*
 * Maps Environment ordinals to switch case numbers 1 to 3. Each entry is guarded, so a constant
 * missing at run time leaves its slot at 0, the default case.
 */
package com.cyletec;

public abstract class EnvironmentSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$Environment;

    static {
        int[] is = new int[Environment.values().length];
        try {
            is[Environment.DEVELOPMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[Environment.INTEGRATION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            is[Environment.PRODUCTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$cyletec$Environment = is;
    }
}
