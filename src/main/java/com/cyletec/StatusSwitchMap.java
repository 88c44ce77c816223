package com.cyletec;

public abstract class StatusSwitchMap {

    public static final int[] $SwitchMap$com$cyletec$DetectionStatus;

    static {
        int[] map = new int[DetectionStatus.values().length];
        try {
            map[DetectionStatus.UNKNOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[DetectionStatus.FOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[DetectionStatus.OFF.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[DetectionStatus.PERMISSION_DENIED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[DetectionStatus.NOT_FOUND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[DetectionStatus.OLD.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$cyletec$DetectionStatus = map;
    }
}
