/*
 * A generated-style protobuf lite message with four private fields. A single default instance is
 * created and registered when the class loads. dynamicMethod serves every framework request by the
 * ordinal of the requested operation: 0 returns 1, 2 returns the schema info, 3 returns a new
 * empty message, 4 returns a builder, 5 returns the default instance and 6 returns the shared
 * parser. Ordinal 1 and any unknown ordinal throw NullPointerException.
 */
package com.cyletec;

public final class ProtoConfigMessage2 extends ProtoMessageBase {
    /**
     * Created lazily and published through the volatile field, so every thread sees a fully built
     * parser.
     */
    private static volatile ProtoParser PARSER;
    private static final ProtoConfigMessage2 DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema.
    private int zza;
    private int zzb;
    private boolean zzc;
    private int zzd;

    static {
        // Registration runs once per class load, so lookups by class find this same default
        // instance.
        ProtoConfigMessage2 protoConfigMessage2 = new ProtoConfigMessage2();
        DEFAULT_INSTANCE = protoConfigMessage2;
        ProtoMessageBase.registerDefaultInstance(ProtoConfigMessage2.class, protoConfigMessage2);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, ProtoMessageBase protoMessageBase) {
        int ordinal = methodToInvoke.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            EnumValueVerifier verifier;
            // The same verifier object appears twice in the schema objects array.
            Object[] objects = {"", "", verifier = EnumValueVerifier.INSTANCE, "", "", verifier};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
        }
        if (ordinal == 3) {
            return new ProtoConfigMessage2();
        }
        // Ordinal 4 is handled after the other checks fail and returns a ProtoFacade builder over
        // the default instance.
        if (ordinal != 4) {
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal != 6) {
                throw null;
            }
            ProtoParser parser = PARSER;
            // Double-checked locking ensures that at most one CoreDelegate parser is ever stored,
            // even when several threads race on first use.
            if (parser == null) {
                synchronized (ProtoConfigMessage2.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new CoreDelegate(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        return new ProtoFacade(DEFAULT_INSTANCE);
    }
}
