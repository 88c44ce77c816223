package com.cyletec;

public interface KeyedItem {
    Function1 getKey();

    /**
     * Unless overridden, every item shares intValueMapper as its type.
     */
    default Function1 getType() {
        return TypeCheckPredicate.intValueMapper;
    }
}
