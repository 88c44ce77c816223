/*
 * Singleton FieldSetter whose static initializer creates INSTANCE and then builds eight
 * single-entry unmodifiable maps from Option.class to DataSpecHolder, numbered 1 to 8, each with
 * SigningMode.DEFAULT.
 */
package com.cyletec;

public final class MessageSchemaRegistry implements FieldSetter {
    public static final MessageSchemaRegistry INSTANCE;

    static {
        MessageSchemaRegistry messageSchemaRegistry = new MessageSchemaRegistry();
        INSTANCE = messageSchemaRegistry;
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(1, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(2, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(3, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(4, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(5, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(6, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(7, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(8, SigningMode.DEFAULT)));
    }

    @Override
    public final void set(Object message, Object value) {
        // No value is ever stored; every call ends in the class-cast error built from message.
        throw Utils.classCastError(message);
    }
}
