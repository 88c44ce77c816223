/*
 * Runs EncodingHelpers.build once, during class initialisation, for field tags numbered 1 through
 * 7, each with NumberEncoding.DEFAULT. INSTANCE is created first, then the static block runs.
 * onUnsupported rejects any argument by throwing the error that EncodingHelpers builds from it.
 */
package com.cyletec;

public final class FieldTagRegistrar implements DataSourceProvider {

    public static final FieldTagRegistrar INSTANCE = new FieldTagRegistrar();

    static {
        EncodingHelpers.build(EncodingHelpers.withProperty(FieldTag.class, new FieldTagImpl(1, NumberEncoding.DEFAULT)));
        EncodingHelpers.build(EncodingHelpers.withProperty(FieldTag.class, new FieldTagImpl(2, NumberEncoding.DEFAULT)));
        EncodingHelpers.build(EncodingHelpers.withProperty(FieldTag.class, new FieldTagImpl(3, NumberEncoding.DEFAULT)));
        EncodingHelpers.build(EncodingHelpers.withProperty(FieldTag.class, new FieldTagImpl(4, NumberEncoding.DEFAULT)));
        EncodingHelpers.build(EncodingHelpers.withProperty(FieldTag.class, new FieldTagImpl(5, NumberEncoding.DEFAULT)));
        EncodingHelpers.build(EncodingHelpers.withProperty(FieldTag.class, new FieldTagImpl(6, NumberEncoding.DEFAULT)));
        EncodingHelpers.build(EncodingHelpers.withProperty(FieldTag.class, new FieldTagImpl(7, NumberEncoding.DEFAULT)));
    }

    @Override
    public final void onUnsupported(Object arg, Object arg2) {
        // Throws the returned error, so this method never returns normally.
        throw EncodingHelpers.classCastError(arg);
    }
}
