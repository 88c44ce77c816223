package com.cyletec;

import java.util.HashMap;

/**
 * Defines common font weights in CSS.
 */
public abstract class FontWeights {
    public static final HashMap<String, Integer> WEIGHTS_BY_NAME = new HashMap<String, Integer>(13);

    static {
        WEIGHTS_BY_NAME.put("normal", 400);
        WEIGHTS_BY_NAME.put("bold", 700);
        BundleUtils.putIntEntries(1, WEIGHTS_BY_NAME, "bolder", -1, "lighter");
        BundleUtils.putIntEntries(100, WEIGHTS_BY_NAME, "100", 200, "200");
        WEIGHTS_BY_NAME.put("300", 300);
        WEIGHTS_BY_NAME.put("400", 400);
        BundleUtils.putIntEntries(500, WEIGHTS_BY_NAME, "500", 600, "600");
        BundleUtils.putPair(WEIGHTS_BY_NAME, "700", 700, 800, "800");
        WEIGHTS_BY_NAME.put("900", 900);
    }
}
