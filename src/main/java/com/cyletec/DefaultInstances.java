/*
 * Declares a shared Compose composition local. It defaults to ValueSupplier4.INSTANCE and compares
 * values structurally, so providing an equal value triggers no recomposition.
 */
package com.cyletec;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.SnapshotStateKt;

public abstract class DefaultInstances {
    public static final ProvidableCompositionLocal shared = CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), ValueSupplier4.INSTANCE);
}
