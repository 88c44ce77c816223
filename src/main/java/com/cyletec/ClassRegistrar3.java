/*
 * Singleton encoder whose static initializer builds four ProtoField annotation outlines, tagged 1
 * to 4 with default number encoding, and discards the results. Encoding through it always throws.
 */
package com.cyletec;

public final class ClassRegistrar3 implements ValueEncoder {
    public static final ClassRegistrar3 INSTANCE;

    static {
        ClassRegistrar3 classRegistrar3 = new ClassRegistrar3();
        INSTANCE = classRegistrar3;
        Outlines.build(Outlines.withAnnotation(ProtoField.class, new ProtoFieldTag(1, NumberEncoding.DEFAULT)));
        Outlines.build(Outlines.withAnnotation(ProtoField.class, new ProtoFieldTag(2, NumberEncoding.DEFAULT)));
        Outlines.build(Outlines.withAnnotation(ProtoField.class, new ProtoFieldTag(3, NumberEncoding.DEFAULT)));
        Outlines.build(Outlines.withAnnotation(ProtoField.class, new ProtoFieldTag(4, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The exception comes from Outlines.failFor on the first argument; the second argument is
        // ignored.
        throw Outlines.failFor(obj);
    }
}
