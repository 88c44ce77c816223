/*
 * DataSourceProvider whose handle throws on every call, using the throwable that Utils.failure
 * builds from the value. INSTANCE is the only instance created here.
 */
package com.cyletec;

public final class ThrowingHandler3 implements DataSourceProvider {
    /**
     * Created during class initialisation, before the static block, because static initialisers
     * run in textual order.
     */
    public static final ThrowingHandler3 INSTANCE = new ThrowingHandler3();

    // Builds the field descriptors for tags 1 to 4; the results are not kept.
    static {
        Class<ProtoField> fieldType = ProtoField.class;
        TagEncoding encoding = TagEncoding.DEFAULT;
        Utils.build(Utils.describe(fieldType, new ProtoTag(1, encoding)));
        Class<ProtoField> fieldType2 = ProtoField.class;
        TagEncoding encoding2 = TagEncoding.DEFAULT;
        Utils.build(Utils.describe(fieldType2, new ProtoTag(2, encoding2)));
        Class<ProtoField> fieldType3 = ProtoField.class;
        TagEncoding encoding3 = TagEncoding.DEFAULT;
        Utils.build(Utils.describe(fieldType3, new ProtoTag(3, encoding3)));
        Class<ProtoField> fieldType4 = ProtoField.class;
        TagEncoding encoding4 = TagEncoding.DEFAULT;
        Utils.build(Utils.describe(fieldType4, new ProtoTag(4, encoding4)));
    }

    @Override
    public final void handle(Object value, Object context) {
        // The context argument is ignored, and handle never returns normally.
        throw Utils.failure(value);
    }
}
