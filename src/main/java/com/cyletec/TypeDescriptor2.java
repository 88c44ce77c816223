/*
 * A KeyedItem that carries a type function and a content function. getKey always returns null, so
 * these items have no key, and getType returns the stored type.
 */
package com.cyletec;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function1;

public final class TypeDescriptor2 implements KeyedItem {
    public final Function1 type;
    public final Function2 content;

    public TypeDescriptor2(Function1 type, Function2 content) {
        this.type = type;
        this.content = content;
    }

    @Override
    public final Function1 getKey() {
        return null;
    }

    @Override
    public final Function1 getType() {
        return this.type;
    }
}
