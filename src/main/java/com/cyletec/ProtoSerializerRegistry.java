/*
 * Singleton encoder whose encode never returns normally; it always throws the error that
 * MiscUtils.encodingError builds for the value.
 */
package com.cyletec;

public final class ProtoSerializerRegistry implements ValueEncoder {

    public static final ProtoSerializerRegistry INSTANCE = new ProtoSerializerRegistry();

    static {
        Class<ProtoField> annotationType = ProtoField.class;
        IntegerEncoding encoding = IntegerEncoding.DEFAULT;
        MiscUtils.freeze(MiscUtils.pairOf(annotationType, new ProtoFieldSpec(1, encoding)));
        Class<ProtoField> annotationType2 = ProtoField.class;
        IntegerEncoding encoding2 = IntegerEncoding.DEFAULT;
        MiscUtils.freeze(MiscUtils.pairOf(annotationType2, new ProtoFieldSpec(2, encoding2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw MiscUtils.encodingError(value);
    }
}
