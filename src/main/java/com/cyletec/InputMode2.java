package com.cyletec;

public enum InputMode2 {
    Default,
    UserInput,
    PreventUserInput;

    /**
     * Built once from values(), so entries follow declaration order.
     */
    private static final bu2 $ENTRIES = yof.b(values());

    public static bu2 getEntries() {
        return $ENTRIES;
    }
}
