/*
 * A three-argument function type with an untyped result, extending Kotlin's Function marker
 * interface.
 */
package com.cyletec;

import kotlin.Function;

public interface TriFunction extends Function {
    Object apply(Object obj, Object obj2, Object obj3);
}
