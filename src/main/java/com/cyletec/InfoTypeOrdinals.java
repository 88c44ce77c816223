/*
 * Maps each ConnectionItemType ordinal to a fixed case number from 1 to 9, so switches can branch
 * on these stable numbers instead of raw ordinals.
 */
package com.cyletec;

/**
 * 缓存 ConnectionItemType 枚举常量序号到 switch 分支编号的映射。
 */
public abstract class InfoTypeOrdinals {
    public static final int[] $SwitchMap$com$cyletec$ConnectionItemType;

    static {
        // The array is sized to the current constant count. Slots for constants not listed below
        // keep 0.
        int[] ordinals = new int[ConnectionItemType.values().length];
        try {
            // Each store is guarded separately, so a constant missing at run time leaves only its
            // own slot at 0 instead of failing class initialisation.
            ordinals[ConnectionItemType.INFOBOX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConnectionItemType.CONNECTION_REALTIME_INFO.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConnectionItemType.SECTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConnectionItemType.STATION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConnectionItemType.SECTION_TRANSPORT_HINT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConnectionItemType.SECTION_REALTIME_INFO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConnectionItemType.TRANSFER.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConnectionItemType.LEGEND.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[ConnectionItemType.LIMBO.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        // The field is published only after every slot has been filled.
        $SwitchMap$com$cyletec$ConnectionItemType = ordinals;
    }
}
