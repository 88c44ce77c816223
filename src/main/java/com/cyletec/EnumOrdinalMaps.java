/*
 * Holds two lookup tables, filled once when the class loads, that turn enum ordinals into case
 * numbers starting at 1: one for KeyMaterialKind and one for KeyPrefixKind.
 */
package com.cyletec;

public abstract class EnumOrdinalMaps {
    /**
     * Slots that are never assigned stay 0, so any constant missing from the table maps to 0.
     */
    public static final int[] $SwitchMap$com$cyletec$KeyMaterialKind = new int[KeyMaterialKind.values().length];
    public static final int[] $SwitchMap$com$cyletec$KeyPrefixKind;

    static {
        try {
            // Each assignment is wrapped so that a NoSuchFieldError, raised when the named
            // constant is absent from the loaded enum, leaves that slot at 0 instead of failing
            // class loading.
            $SwitchMap$com$cyletec$KeyMaterialKind[KeyMaterialKind.SYMMETRIC.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$com$cyletec$KeyMaterialKind[KeyMaterialKind.ASYMMETRIC_PRIVATE.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$cyletec$KeyPrefixKind = new int[KeyPrefixKind.values().length];
        try {
            $SwitchMap$com$cyletec$KeyPrefixKind[KeyPrefixKind.TINK.ordinal()] = 1;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            $SwitchMap$com$cyletec$KeyPrefixKind[KeyPrefixKind.LEGACY.ordinal()] = 2;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            $SwitchMap$com$cyletec$KeyPrefixKind[KeyPrefixKind.RAW.ordinal()] = 3;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            $SwitchMap$com$cyletec$KeyPrefixKind[KeyPrefixKind.CRUNCHY.ordinal()] = 4;
        } catch (NoSuchFieldError unused6) {
        }
    }
}
