/*
 * Maps enum ordinals to 1-based case numbers so that switches can branch on small ints; an ordinal
 * with no entry reads 0. Each array is sized from values(), so every ordinal has a slot.
 */
package com.cyletec;

// Ordinal lookup tables for switches over HashAlgorithm and KeyPrefixType.
public abstract class EnumSwitchMaps5 {
    public static final int[] HASH_ALGORITHM_INDEX = new int[HashAlgorithm.values().length];
    public static final int[] KEY_PREFIX_TYPE_INDEX;

    static {
        try {
            // Each assignment is guarded on its own: if a constant is missing at run time,
            // NoSuchFieldError leaves its slot 0 and the remaining entries are still filled.
            HASH_ALGORITHM_INDEX[HashAlgorithm.SHA1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            HASH_ALGORITHM_INDEX[HashAlgorithm.SHA224.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            HASH_ALGORITHM_INDEX[HashAlgorithm.SHA256.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            HASH_ALGORITHM_INDEX[HashAlgorithm.SHA384.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            HASH_ALGORITHM_INDEX[HashAlgorithm.SHA512.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        KEY_PREFIX_TYPE_INDEX = new int[KeyPrefixType.values().length];
        try {
            KEY_PREFIX_TYPE_INDEX[KeyPrefixType.TINK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            KEY_PREFIX_TYPE_INDEX[KeyPrefixType.CRUNCHY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            KEY_PREFIX_TYPE_INDEX[KeyPrefixType.LEGACY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            KEY_PREFIX_TYPE_INDEX[KeyPrefixType.RAW.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
