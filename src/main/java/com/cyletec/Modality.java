/*
 * Four declaration modalities, plus a shared Companion instance of EmptyHolder9.
 */
package com.cyletec;

public enum Modality {
    FINAL,
    SEALED,
    OPEN,
    ABSTRACT;
    public static final EmptyHolder9 Companion = new EmptyHolder9();
}
