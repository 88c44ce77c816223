/*
 * A singleton DataSourceProvider whose class load also runs five descriptor builds, and whose
 * single conversion method always throws. INSTANCE is assigned first, because its declaration
 * comes before the static block, so the singleton exists before the builds run.
 */
package com.cyletec;

public final class ClassRegistrar implements DataSourceProvider {
    public static final ClassRegistrar INSTANCE = new ClassRegistrar();

    // Builds the descriptors for field tags 1 to 5; the results are not kept.
    static {
        Class<FieldTag> tagClass1 = FieldTag.class;
        SigningMode mode1 = SigningMode.DEFAULT;
        // The five calls differ only in the number given to FieldTagImpl; each one pairs it with
        // SigningMode.DEFAULT and the same FieldTag class.
        Utils.buildDescriptor(Utils.withTag(tagClass1, new FieldTagImpl(1, mode1)));
        Class<FieldTag> tagClass2 = FieldTag.class;
        SigningMode mode2 = SigningMode.DEFAULT;
        Utils.buildDescriptor(Utils.withTag(tagClass2, new FieldTagImpl(2, mode2)));
        Class<FieldTag> tagClass3 = FieldTag.class;
        SigningMode mode3 = SigningMode.DEFAULT;
        Utils.buildDescriptor(Utils.withTag(tagClass3, new FieldTagImpl(3, mode3)));
        Class<FieldTag> tagClass4 = FieldTag.class;
        SigningMode mode4 = SigningMode.DEFAULT;
        Utils.buildDescriptor(Utils.withTag(tagClass4, new FieldTagImpl(4, mode4)));
        Class<FieldTag> tagClass5 = FieldTag.class;
        SigningMode mode5 = SigningMode.DEFAULT;
        Utils.buildDescriptor(Utils.withTag(tagClass5, new FieldTagImpl(5, mode5)));
    }

    @Override
    public final void throwUnsupported(Object from, Object to) {
        // This method never returns normally: the error is built from `from` alone, and `to` is
        // never read.
        throw Utils.classCastError(from);
    }
}
