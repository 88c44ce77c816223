/*
 * Lookup tables from enum ordinals to small case numbers, filled once in the static block, for
 * switches over LoginResult and ConfigStatus. Constants not listed keep slot value 0. Each store
 * catches NoSuchFieldError, so a missing constant leaves its slot at 0 instead of failing class
 * initialization.
 */
package com.cyletec;

public abstract class SwitchMaps2 {

    public static final int[] $SwitchMap$com$cyletec$AuthConfigStatus = new int[LoginResult.values().length];
    public static final int[] $SwitchMap$com$cyletec$ConfigStatus;

    static {
        try {
            $SwitchMap$com$cyletec$AuthConfigStatus[LoginResult.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$AuthConfigStatus[LoginResult.BAD_CONFIG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$AuthConfigStatus[LoginResult.AUTH_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$cyletec$ConfigStatus = new int[ConfigStatus.values().length];
        try {
            $SwitchMap$com$cyletec$ConfigStatus[ConfigStatus.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$ConfigStatus[ConfigStatus.BAD_CONFIG.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }

}
