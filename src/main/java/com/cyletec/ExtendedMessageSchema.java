/*
 * Singleton DataSourceProvider like the basic schema, but its static block builds eight
 * single-entry maps keyed by Option.class. Its set method throws for every message.
 */
package com.cyletec;

public final class ExtendedMessageSchema implements DataSourceProvider {
    public static final ExtendedMessageSchema INSTANCE = new ExtendedMessageSchema();

    static {
        // One signing mode, DEFAULT, is shared by all eight holders below. They differ only in
        // their number, which runs from 1 to 8 in order.
        SigningMode signingMode = SigningMode.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(1, signingMode)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(2, signingMode)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(3, signingMode)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(4, signingMode)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(5, signingMode)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(6, signingMode)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(7, signingMode)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(8, signingMode)));
    }

    @Override // com.cyletec.DataSourceProvider
    public final void set(Object message, Object extension) {
        // Never returns normally; the message is passed only to build the thrown error, and the
        // extension is ignored.
        throw Utils.classCastError(message);
    }
}
