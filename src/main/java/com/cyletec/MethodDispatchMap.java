/*
 * Maps each MessageMethod constant's ordinal to a fixed case number from 1 to 7, so code can
 * switch on those numbers. GET_PARSER, for example, maps to 5.
 */
package com.cyletec;

public abstract class MethodDispatchMap {
    /**
     * The array is sized from the enum at class load. Any ordinal not assigned below stays 0.
     */
    public static final int[] $SwitchMap$com$cyletec$MessageMethod = new int[MessageMethod.values().length];

    static {
        // Each assignment is guarded on its own. If a constant is absent at run time,
        // NoSuchFieldError is swallowed and that slot stays 0, so class initialization does not
        // fail.
        try {
            $SwitchMap$com$cyletec$MessageMethod[MessageMethod.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$MessageMethod[MessageMethod.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$MessageMethod[MessageMethod.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$MessageMethod[MessageMethod.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$MessageMethod[MessageMethod.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$MessageMethod[MessageMethod.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$MessageMethod[MessageMethod.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
