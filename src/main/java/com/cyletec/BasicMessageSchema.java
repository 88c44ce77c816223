/*
 * Singleton DataSourceProvider. Its static block builds two single-entry maps keyed by
 * Option.class, holding DataSpecHolder specs 1 and 2 under the default signing mode. Its set
 * method never completes normally.
 */
package com.cyletec;

public final class BasicMessageSchema implements DataSourceProvider {
    public static final BasicMessageSchema INSTANCE = new BasicMessageSchema();

    static {
        SigningMode signingMode = SigningMode.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(1, signingMode)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(2, signingMode)));
    }

    @Override // com.cyletec.DataSourceProvider
    public final void set(Object message, Object extension) {
        // Always throws whatever Utils.classCastError builds for the message; the extension
        // argument is never read.
        throw Utils.classCastError(message);
    }
}
