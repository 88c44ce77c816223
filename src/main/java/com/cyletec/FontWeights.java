/*
 * Maps CSS font-weight keywords and numeric strings to integer weights in one static table.
 */
package com.cyletec;

import java.util.HashMap;

/**
 * Defines common font weights in CSS.
 */
public abstract class FontWeights {
    /**
     * The initial capacity 13 matches the thirteen key strings passed in the static block below.
     */
    public static final HashMap<String, Integer> WEIGHTS_BY_NAME = new HashMap<String, Integer>(13);

    static {
        WEIGHTS_BY_NAME.put("normal", 400);
        WEIGHTS_BY_NAME.put("bold", 700);
        TextUtils2.putIntEntries(1, WEIGHTS_BY_NAME, "bolder", -1, "lighter");
        TextUtils2.putIntEntries(100, WEIGHTS_BY_NAME, "100", 200, "200");
        WEIGHTS_BY_NAME.put("300", 300);
        WEIGHTS_BY_NAME.put("400", 400);
        TextUtils2.putIntEntries(500, WEIGHTS_BY_NAME, "500", 600, "600");
        TextUtils2.putPair(WEIGHTS_BY_NAME, "700", 700, 800, "800");
        WEIGHTS_BY_NAME.put("900", 900);
    }
}
