/*
 * Singleton DataSourceProvider whose accept always throws the error that Utils.classCastError
 * builds from its first argument. Static initialization builds an unmodifiable one-entry map of
 * options.
 */
package com.cyletec;

public final class ThrowingHandler4 implements DataSourceProvider {
    public static final ThrowingHandler4 INSTANCE = new ThrowingHandler4();

    static {
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new OptionValue(1, SigningMode.DEFAULT)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw Utils.classCastError(obj);
    }
}
