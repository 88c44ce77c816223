/*
 * Registers an Option binding during class initialization and exposes a shared instance whose
 * write always throws.
 */
package com.cyletec;

public final class OptionRegistration implements DataSourceProvider {
    public static final OptionRegistration instance = new OptionRegistration();

    @Override
    public final void write(Object obj, Object obj2) {
        throw Utils.newUnsupportedException(obj);
    }

    static {
        Utils.register(Utils.createBinding(Option.class, new DataSpecHolder(1, SigningMode.DEFAULT)));
    }
}
