/*
 * A property accessor that exposes its value, delegate and getter, and can also be called as a
 * no-argument function.
 */
package com.cyletec;

import kotlin.jvm.functions.Function0;

public interface PropertyAccessor2 extends LazyValueOwner, Function0 {
    Object get();

    Object getDelegate();

    PropertyGetter getGetter();
}
