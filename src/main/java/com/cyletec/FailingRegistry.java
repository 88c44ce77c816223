/*
 * A singleton DataSourceProvider whose encode never succeeds and always throws the error built by
 * Utils.classCastError for the first argument.
 */
package com.cyletec;

public final class FailingRegistry implements DataSourceProvider {
    public static final FailingRegistry INSTANCE = new FailingRegistry();

    // Builds the descriptors for tags 1 to 3; the results are not kept.
    static {
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(1, IntEncoding.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(2, IntEncoding.DEFAULT)));
        Utils.unmodifiableCopy(Utils.singletonMap(Option.class, new DataSpecHolder(3, IntEncoding.DEFAULT)));
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        // The second argument is ignored and no encoding is attempted.
        throw Utils.classCastError(obj);
    }
}
