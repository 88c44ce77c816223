/*
 * Maps the ordinal of each LiteMethod constant to a case number from 1 to 7, so a switch on
 * LiteMethod can index this array instead of using ordinals directly. The array is sized from
 * values(), and any slot that is not assigned stays 0.
 */
package com.cyletec;

public abstract class MethodTypeSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$LiteMethod = new int[LiteMethod.values().length];

    static {
        // Each assignment is guarded on its own. A constant that is absent at run time raises
        // NoSuchFieldError only for its own slot, which stays 0, and the remaining slots are still
        // filled.
        try {
            $SwitchMap$com$cyletec$LiteMethod[LiteMethod.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyletec$LiteMethod[LiteMethod.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyletec$LiteMethod[LiteMethod.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyletec$LiteMethod[LiteMethod.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyletec$LiteMethod[LiteMethod.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyletec$LiteMethod[LiteMethod.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyletec$LiteMethod[LiteMethod.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
