/*
 * Maps the ordinals of seven MessageOperation constants to case numbers 1 through 7, in the order
 * listed here, so switches on MessageOperation stay correct if the enum is reordered. Each
 * assignment has its own try, so a constant missing at run time leaves only its own slot at 0 and
 * the other assignments still run.
 */
package com.cyletec;

public abstract class MessageOperationSwitchMap {
    /**
     * The array length follows the enum's current size, so every ordinal indexes it directly; any
     * constant not listed maps to 0.
     */
    public static final int[] $SwitchMap$com$cyletec$MessageOperation = new int[MessageOperation.values().length];

    static {
        try {
            $SwitchMap$com$cyletec$MessageOperation[MessageOperation.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyletec$MessageOperation[MessageOperation.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyletec$MessageOperation[MessageOperation.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyletec$MessageOperation[MessageOperation.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyletec$MessageOperation[MessageOperation.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyletec$MessageOperation[MessageOperation.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$cyletec$MessageOperation[MessageOperation.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
    }
}
