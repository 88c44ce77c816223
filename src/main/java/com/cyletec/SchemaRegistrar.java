/*
 * Stateless DataSourceProvider exposed as a single shared INSTANCE whose accept cannot complete
 * normally.
 */
package com.cyletec;

public final class SchemaRegistrar implements DataSourceProvider {
    public static final SchemaRegistrar INSTANCE = new SchemaRegistrar();

    static {
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new OptionSpec(1, NumberEncoding.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new OptionSpec(2, NumberEncoding.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new OptionSpec(3, NumberEncoding.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new OptionSpec(4, NumberEncoding.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new OptionSpec(5, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Throws the error built by Utils.classCastError from the first argument; the second
        // argument is ignored.
        throw Utils.classCastError(obj);
    }
}
