/*
 * Immutable holder that groups a key class, a value class and a ResourceDecoder, all set once in
 * the constructor.
 */
package com.cyletec;

public final class ClassPair {
    public final ResourceDecoder converter;
    public final Class keyClass;

    public final Class valueClass;

    public ClassPair(Class keyClass, Class valueClass, ResourceDecoder converter) {

        this.keyClass = keyClass;
        this.valueClass = valueClass;
        this.converter = converter;
    }
}
