/*
 * Abstract base that keeps the two-argument function given to its constructor in the public final
 * field handle.
 */
package com.cyletec;

import kotlin.jvm.functions.Function2;

public abstract class BaseComponent2 {
    public final Function2 handle;

    public BaseComponent2(Function2 binaryFunction) {
        this.handle = binaryFunction;
    }
}
