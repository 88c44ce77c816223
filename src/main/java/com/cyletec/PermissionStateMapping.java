/*
 * Static table indexed by ServiceAvailability ordinal that gives 1 for OFF, 2 for NOT_FOUND, 3 for
 * PERMISSION_DENIED and 0 for any other constant.
 */
package com.cyletec;

// lookup table from ServiceAvailability constants to switch case numbers
public abstract class PermissionStateMapping {
    public static final int[] $SwitchMap$com$cyletec$ServiceAvailability;

    static {
        int[] mapping = new int[ServiceAvailability.values().length];
        try {
            // Each assignment is guarded on its own, so a constant missing at run time leaves its
            // slot at 0 without skipping the rest.
            mapping[ServiceAvailability.OFF.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ServiceAvailability.NOT_FOUND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[ServiceAvailability.PERMISSION_DENIED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$cyletec$ServiceAvailability = mapping;
    }
}
