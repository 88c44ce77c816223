/*
 * A single shared FieldSetter whose error handler never returns normally. Its static initializer
 * builds six unmodifiable copies of one-entry maps from Option.class to DataSpecHolders numbered 1
 * through 6, all with SigningMode.DEFAULT.
 */
package com.cyletec;

public final class OptionRegistrar implements FieldSetter {
    public static final OptionRegistrar INSTANCE;

    static {
        // INSTANCE is assigned before the map copies are built, so it is set even while the rest
        // of the initializer runs.
        OptionRegistrar optionRegistrar = new OptionRegistrar();
        INSTANCE = optionRegistrar;
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(1, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(2, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(3, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(4, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(5, SigningMode.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(6, SigningMode.DEFAULT)));
    }

    @Override
    public final void handleError(Object obj, Object obj2) {
        // Throws whatever Utils.classCastError builds from obj; obj2 is not read.
        throw Utils.classCastError(obj);
    }
}
