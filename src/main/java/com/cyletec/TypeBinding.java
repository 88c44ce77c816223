/*
 * Holds a Decryptor together with a left and a right Class, all fixed at construction.
 */
package com.cyletec;

public final class TypeBinding {
    public final Decryptor converter;
    public final Class leftType;
    public final Class rightType;

    public TypeBinding(Class cls, Class cls2, Decryptor decryptor) {
        this.converter = decryptor;
        this.leftType = cls;
        this.rightType = cls2;
    }
}
