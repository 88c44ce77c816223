/*
 * A lookup table that turns each ProtoMessageMethod constant's ordinal into a fixed case number
 * from 1 to 7, so a switch can branch on those numbers instead of on ordinals. The array is sized
 * to the enum's value count and filled once when the class loads; any slot not set stays 0.
 */
package com.cyletec;

// Switch case labels for the message method constants
public abstract class ProtoMessageSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$ProtoMessageMethod = new int[ProtoMessageMethod.values().length];

    static {
        // Each assignment has its own try so that a NoSuchFieldError for one constant is swallowed
        // and leaves only that slot at 0, while the remaining slots are still filled.
        try {
            $SwitchMap$com$cyletec$ProtoMessageMethod[ProtoMessageMethod.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$cyletec$ProtoMessageMethod[ProtoMessageMethod.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$cyletec$ProtoMessageMethod[ProtoMessageMethod.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$cyletec$ProtoMessageMethod[ProtoMessageMethod.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$cyletec$ProtoMessageMethod[ProtoMessageMethod.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$cyletec$ProtoMessageMethod[ProtoMessageMethod.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$cyletec$ProtoMessageMethod[ProtoMessageMethod.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
    }
}
