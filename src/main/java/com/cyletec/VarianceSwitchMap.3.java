package com.cyletec;

public abstract class VarianceSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$TypeVariance;

    static {
        int[] is = new int[TypeVariance.values().length];
        try {
            is[TypeVariance.INVARIANT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[TypeVariance.IN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[TypeVariance.OUT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$TypeVariance = is;
    }
}
