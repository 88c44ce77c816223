/*
 * Table from HashAlgorithm ordinal to case number (SHA1 1, SHA256 2, SHA512 3) for switch
 * statements; unlisted ordinals stay 0.
 */
package com.cyletec;

public abstract class HashAlgorithmSwitchMap {
    public static final int[] $SwitchMap$com$cyletec$HashAlgorithm = new int[HashAlgorithm.values().length];

    static {
        // Separate guards let a missing constant leave its slot 0.
        try {
            $SwitchMap$com$cyletec$HashAlgorithm[HashAlgorithm.SHA1.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$HashAlgorithm[HashAlgorithm.SHA256.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$cyletec$HashAlgorithm[HashAlgorithm.SHA512.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
