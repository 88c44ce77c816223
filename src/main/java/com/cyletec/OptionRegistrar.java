/*
 * Data source provider exposed as one shared instance. Its static block builds six single-entry
 * maps from the Option class to a DataSpecHolder numbered 1 through 6, each with the default
 * signing mode, and passes each map to unmodifiableCopy.
 */
package com.cyletec;

public final class OptionRegistrar implements DataSourceProvider {
    public static final OptionRegistrar INSTANCE = new OptionRegistrar();

    static {
        // Each group of three lines repeats the same steps; only the holder number changes, from 1
        // to 6.
        Class<Option> cls = Option.class;
        SigningMode presence = SigningMode.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(cls, new DataSpecHolder(1, presence)));
        Class<Option> cls2 = Option.class;
        SigningMode presence2 = SigningMode.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(cls2, new DataSpecHolder(2, presence2)));
        Class<Option> cls3 = Option.class;
        SigningMode presence3 = SigningMode.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(cls3, new DataSpecHolder(3, presence3)));
        Class<Option> cls4 = Option.class;
        SigningMode presence4 = SigningMode.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(cls4, new DataSpecHolder(4, presence4)));
        Class<Option> cls5 = Option.class;
        SigningMode presence5 = SigningMode.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(cls5, new DataSpecHolder(5, presence5)));
        Class<Option> cls6 = Option.class;
        SigningMode presence6 = SigningMode.DEFAULT;
        Utils.unmodifiableCopy(Utils.singletonMap(cls6, new DataSpecHolder(6, presence6)));
    }

    @Override
    public final void handle(Object value, Object target) {
        // handle never returns normally; for any input it throws the class cast error built from
        // the given value.
        throw Utils.classCastError(value);
    }
}
