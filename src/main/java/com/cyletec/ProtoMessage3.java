/*
 * Message type with four private fields whose behaviour is supplied through dynamicMethod. The
 * static block registers a single default instance. The handled ordinals return the byte 1, schema
 * info built from the field list, a new instance, a ProtoFacade over the default instance, the
 * default instance itself, or the shared parser.
 */
package com.cyletec;

public final class ProtoMessage3 extends ProtoMessageBase2 {

    private static final ProtoMessage3 DEFAULT_INSTANCE = new ProtoMessage3();
    private static volatile MessageParser PARSER;
    // Field names are looked up reflectively by the message schema.
    private int zza;
    private int zzb;
    private long zzc;
    private ByteSequence zzd = ByteSequence.empty;
    static {
        // Registration runs when the class is initialized, before any dynamicMethod call can use
        // DEFAULT_INSTANCE.
        ProtoMessageBase2.registerDefault(ProtoMessage3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(MessageMethod2 methodToInvoke,
                                      ProtoMessageBase2 arg1) {
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects =
                        new Object[]{
                                "",
                                "",
                                ResultCodeKind.verifier,
                                "",
                                ""
                        };
                return new zkf(DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new ProtoMessage3();
            case 4:
                return new ProtoFacade(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER: concurrent first calls create at
                // most one CoreDelegate, and later calls skip the lock.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (ProtoMessage3.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new CoreDelegate(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                // Ordinal 1 and any ordinal above 6 end here; throwing null raises a
                // NullPointerException.
                throw null;
        }
    }
}
