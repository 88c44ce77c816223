package com.cyletec;

public abstract class SectionSwitchMaps {

    public static final int[] $SwitchMap$com$cyletec$GroupPosition;

    // constants missing at runtime are skipped
    static {
        int[] cases = new int[GroupPosition.values().length];
        try {
            cases[GroupPosition.SINGLE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            cases[GroupPosition.FIRST.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            cases[GroupPosition.MIDDLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            cases[GroupPosition.LAST.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$GroupPosition = cases;
    }
}
