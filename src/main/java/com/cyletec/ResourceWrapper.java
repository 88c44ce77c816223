/*
 * Passes a two-argument Kotlin function straight to BaseComponent2 and adds no behaviour of its
 * own.
 */
package com.cyletec;

import kotlin.jvm.functions.Function2;

public final class ResourceWrapper extends BaseComponent2 {
    public ResourceWrapper(Function2 function) {
        super(function);
    }
}
