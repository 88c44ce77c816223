/*
 * dynamicMethod answers the protobuf runtime's selector with one of these: a constant
 * initialization byte of 1, message info from the objects array and info string, a new instance, a
 * ProtoFacade around the default instance, the default instance itself, or a parser built once on
 * demand. The default instance is registered by class in the static initializer.
 */
package com.cyletec;

/**
 * Protobuf-lite message of integer, enum and long fields.
 */
public final class LiteProtoMessageB extends GeneratedMessageLite {

    /**
     * The field initializer runs before the static block, so the registered instance already
     * exists.
     */
    private static final LiteProtoMessageB DEFAULT_INSTANCE = new LiteProtoMessageB();

    static {
        GeneratedMessageLite.registerDefaultInstance(
                LiteProtoMessageB.class,
                DEFAULT_INSTANCE);
    }

    // Accessed by the protobuf runtime through the message info.
    private int zza;
    private int zzb;
    private int zzc;
    private long zzd;
    private long zze;

    public LiteProtoMessageB() {
    }

    @Override
    public final Object dynamicMethod(
            MethodToInvoke method,
            GeneratedMessageLite instance) {
        // Dispatches on the runtime's method selector by ordinal.
        return switch (method.ordinal()) {
            // The same byte 1 is returned whatever the fields hold.
            case 0 -> (byte) 1;
            case 2 -> {
                Object[] objects = new Object[] {
                        "",
                        "",
                        FieldTypes.DEFAULT,
                        "",
                        "",
                        ""
                };
                String info = "";
                yield new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects);
            }
            case 3 -> new LiteProtoMessageB();
            case 4 -> new ProtoFacade(
                    DEFAULT_INSTANCE);
            case 5 -> DEFAULT_INSTANCE;
            case 6 -> {
                // This is the fast path without locking once the parser exists; the locked recheck
                // creates at most one parser.
                Parser defaultParser = LiteProtoMessageB.parser;
                if (defaultParser != null) {
                    yield defaultParser;
                }
                synchronized (LiteProtoMessageB.class) {
                    defaultParser = LiteProtoMessageB.parser;
                    if (defaultParser == null) {
                        defaultParser = new DefaultInstanceBasedParser(
                                DEFAULT_INSTANCE);
                        LiteProtoMessageB.parser = defaultParser;
                    }
                }
                yield defaultParser;
            }
            // Selectors with no case, such as ordinal 1, reach throw null, which raises a
            // NullPointerException.
            default -> throw null;
        };
    }

    private static volatile Parser parser;
}
