/*
 * Holds a lookup table from each MessageMethod constant's ordinal to a fixed case number from 1 to
 * 7, filled once in the static initializer.
 */
package com.cyletec;

// Maps MessageMethod constants to switch case indices.
public abstract class MessageInfoSwitchMap {
    /**
     * Sized to the enum's length at runtime; any ordinal without an entry stays 0.
     */
    public static final int[] $SwitchMap$com$cyletec$MessageMethod = new int[MessageMethod.values().length];

    static {
        // Each entry is wrapped separately so that a constant missing at runtime throws
        // NoSuchFieldError, which is caught and leaves only that slot at 0.
        try {
            $SwitchMap$com$cyletec$MessageMethod[MessageMethod.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyletec$MessageMethod[MessageMethod.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyletec$MessageMethod[MessageMethod.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyletec$MessageMethod[MessageMethod.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyletec$MessageMethod[MessageMethod.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyletec$MessageMethod[MessageMethod.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyletec$MessageMethod[MessageMethod.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
