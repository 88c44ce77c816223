/*
 * Fills a static table from gv3 ordinals to case numbers 1 through 7 when the class loads.
 */
package com.cyletec;

/**
 * Maps gv3 constants to the case indices used by switches over them.
 */
public abstract class SwitchMapHolder2 {
    /**
     * Sized from the gv3 constants present at run time; any ordinal not set below stays 0.
     */
    public static final int[] $SwitchMap$com$cyletec$gv3 = new int[gv3.values().length];

    static {
        // Each lookup is guarded on its own, so a constant missing at run time leaves only its
        // slot at 0 and class loading still succeeds.
        try {
            $SwitchMap$com$cyletec$gv3[gv3.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$cyletec$gv3[gv3.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$cyletec$gv3[gv3.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$cyletec$gv3[gv3.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$cyletec$gv3[gv3.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$cyletec$gv3[gv3.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$cyletec$gv3[gv3.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
