/*
 * Singleton FieldSetter whose encode always throws. Loading the class also builds five read-only
 * single-entry maps that key FieldMessage.class to FieldInfo tags 1 to 5 with DEFAULT presence.
 */
package com.cyletec;

public final class ConfigEncoderRegistry implements FieldSetter {
    public static final ConfigEncoderRegistry INSTANCE;

    static {
        INSTANCE = new ConfigEncoderRegistry();

        CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(FieldMessage.class, new FieldInfo(1, FieldPresence.DEFAULT)));
        CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(FieldMessage.class, new FieldInfo(2, FieldPresence.DEFAULT)));
        CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(FieldMessage.class, new FieldInfo(3, FieldPresence.DEFAULT)));
        CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(FieldMessage.class, new FieldInfo(4, FieldPresence.DEFAULT)));
        CollectionUtils2.unmodifiableCopy(CollectionUtils2.singletonMap(FieldMessage.class, new FieldInfo(5, FieldPresence.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object fieldSetter) {
        // Every call throws the error that CollectionUtils2.classCastError builds for the value,
        // whatever the value is; nothing is encoded.
        throw CollectionUtils2.classCastError(value);
    }
}
