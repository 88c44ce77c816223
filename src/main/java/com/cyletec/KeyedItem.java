/*
 * Items expose a key function and, unless they override it, a shared default type function.
 */
package com.cyletec;

import kotlin.jvm.functions.Function1;

public interface KeyedItem {
    Function1 getKey();

    default Function1 getType() {
        return TypeCheckPredicate.intValueMapper;
    }
}
