/*
 * Builds, once at class load, an array indexed by ClassHeaderKind ordinal that maps six constants
 * to case numbers 1 through 6, so a switch can branch on fixed numbers.
 */
package com.cyletec;

// Ordinal lookup table for switches over ClassHeaderKind.
public abstract class ClassKindMapping {
    public static final int[] $SwitchMap$com$cyletec$ClassHeaderKind;

    static {
        // The array is sized to the enum's current constants, so any slot this block never sets
        // stays 0 and matches no case.
        int[] ordinals = new int[ClassHeaderKind.values().length];
        try {
            // Each lookup has its own try, so a constant missing at run time throws
            // NoSuchFieldError, is skipped with its slot left at 0, and the other constants are
            // still filled.
            ordinals[ClassHeaderKind.FILE_FACADE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ClassHeaderKind.MULTIFILE_CLASS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ClassHeaderKind.MULTIFILE_CLASS_PART.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ClassHeaderKind.SYNTHETIC_CLASS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ClassHeaderKind.UNKNOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ClassHeaderKind.CLASS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$cyletec$ClassHeaderKind = ordinals;
    }
}
