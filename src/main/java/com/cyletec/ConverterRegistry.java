/*
 * Provides a single shared FieldSetter instance whose encode never returns normally.
 */
package com.cyletec;

public final class ConverterRegistry implements FieldSetter {
    public static final ConverterRegistry INSTANCE = new ConverterRegistry();

    static {
        Class<FieldMessage> messageClass = FieldMessage.class;
        FieldPresence presence = FieldPresence.DEFAULT;
        CollectionUtils2.unmodifiable(CollectionUtils2.singletonMap(messageClass, new FieldInfo(1, presence)));

        Class<FieldMessage> secondMessageClass = FieldMessage.class;
        FieldPresence secondPresence = FieldPresence.DEFAULT;
        CollectionUtils2.unmodifiable(CollectionUtils2.singletonMap(secondMessageClass, new FieldInfo(2, secondPresence)));
    }

    @Override
    public final void encode(Object data, Object values) {
        // Every call throws the error that CollectionUtils2.classCastError builds from data, and
        // values is never read.
        throw CollectionUtils2.classCastError(data);
    }
}
