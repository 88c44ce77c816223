/*
 * A protobuf lite style message with two ints, two booleans and two strings. Its single default
 * instance is registered when the class loads. dynamicMethod answers framework requests by
 * ordinal: 0 returns 1, 2 returns the schema info, 3 returns a new message, 4 returns a
 * ProxyWrapper builder, 5 returns the default instance and 6 returns the shared parser. Ordinal 1
 * and any other ordinal end in throw null, which raises NullPointerException.
 */
package com.cyletec;

public final class ProtoSettingsMessage extends ProtoMessageBase {
    private static volatile ProtoParser PARSER;
    private static final ProtoSettingsMessage DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema.
    private int zzb;
    private int zzc;
    private boolean zzd;
    private boolean zzf;
    /**
     * The string fields start non-null, so reads before any assignment never return null.
     */
    private String zza = "";
    private String zze = "";

    static {
        ProtoSettingsMessage protoSettingsMessage = new ProtoSettingsMessage();
        DEFAULT_INSTANCE = protoSettingsMessage;
        ProtoMessageBase.registerDefaultInstance(ProtoSettingsMessage.class, protoSettingsMessage);
    }

    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, ProtoMessageBase protoMessageBase) {
        int ordinal = methodToInvoke.ordinal();
        if (ordinal == 0) {
            return (byte) 1;
        }
        if (ordinal == 2) {
            return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", ""});
        }
        if (ordinal == 3) {
            return new ProtoSettingsMessage();
        }
        // Reaching the builder return needs an ordinal of exactly 4, because every other ordinal
        // is settled inside this block.
        if (ordinal != 4) {
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal != 6) {
                throw null;
            }
            ProtoParser parser = PARSER;
            // The lock is taken only on first use. The second read inside it stops two threads
            // from each storing a parser.
            if (parser == null) {
                synchronized (ProtoSettingsMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new CoreDelegate(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        return new ProxyWrapper(DEFAULT_INSTANCE);
    }
}
