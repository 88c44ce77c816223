package com.cyletec;

import kotlin.jvm.functions.Function1;

public final class TypeDescriptor2 implements KeyedItem {
    public final Function1 type;
    public final ComposableContent content;

    public TypeDescriptor2(Function1 type, ComposableContent content) {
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
