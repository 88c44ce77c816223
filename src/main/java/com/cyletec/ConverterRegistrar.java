/*
 * Singleton whose creation registers nine DataSpecHolder entries through Utils, numbered 1 through
 * 9, each with SigningMode.DEFAULT and each annotated with Option.class. Its only other behavior
 * is rejecting by throwing.
 */
package com.cyletec;

public final class ConverterRegistrar implements DataSourceProvider {
    /**
     * The registrations run inside the static initializer of INSTANCE, so they happen once, when
     * the class is first initialized.
     */
    public static final ConverterRegistrar INSTANCE = createAndRegisterAll();

    private static ConverterRegistrar createAndRegisterAll() {
        final ConverterRegistrar converterRegistrar = new ConverterRegistrar();
        Utils.register(Utils.annotate(Option.class, new DataSpecHolder(1, SigningMode.DEFAULT)));
        Utils.register(Utils.annotate(Option.class, new DataSpecHolder(2, SigningMode.DEFAULT)));
        Utils.register(Utils.annotate(Option.class, new DataSpecHolder(3, SigningMode.DEFAULT)));
        Utils.register(Utils.annotate(Option.class, new DataSpecHolder(4, SigningMode.DEFAULT)));
        Utils.register(Utils.annotate(Option.class, new DataSpecHolder(5, SigningMode.DEFAULT)));
        Utils.register(Utils.annotate(Option.class, new DataSpecHolder(6, SigningMode.DEFAULT)));
        Utils.register(Utils.annotate(Option.class, new DataSpecHolder(7, SigningMode.DEFAULT)));
        Utils.register(Utils.annotate(Option.class, new DataSpecHolder(8, SigningMode.DEFAULT)));
        Utils.register(Utils.annotate(Option.class, new DataSpecHolder(9, SigningMode.DEFAULT)));
        return converterRegistrar;
    }

    @Override
    public final void reject(Object obj, Object o) {
        // Always throws the exception that Utils.toException builds from obj; the second argument
        // is not used.
        throw Utils.toException(obj);
    }
}
