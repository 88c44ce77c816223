/*
 * Immutable pairing of two classes with the factory that produces bindings for them.
 */
package com.cyletec;

public final class ClassBinding {
    public final Class firstType;
    public final Class secondType;
    public final TypeBindingFactory factory;

    public ClassBinding(Class cls, Class cls2, TypeBindingFactory factory) {
        this.firstType = cls;
        this.secondType = cls2;
        this.factory = factory;
    }
}
