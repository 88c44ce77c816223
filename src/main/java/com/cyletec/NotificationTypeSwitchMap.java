/*
 * Table indexed by NotificationEntry.Type ordinal for switches: NOTIFICATION maps to 1 and every
 * other type to 0. A constant missing at run time is skipped by catching NoSuchFieldError.
 */
package com.cyletec;

public abstract class NotificationTypeSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$NotificationEntry$Type;

    static {
        int[] iArr = new int[NotificationEntry.Type.values().length];
        try {
            iArr[NotificationEntry.Type.NOTIFICATION.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$cyletec$NotificationEntry$Type = iArr;
    }
}
