/*
 * A protobuf lite style message holding one long, a primitive list and four object lists. Every
 * list starts as a shared empty list, so none is null before parsing. One default instance is
 * registered when the class loads. dynamicMethod answers framework requests by ordinal: 0 returns
 * 1, 2 returns the schema info, 3 returns a new message, 4 returns a ProxyWrapper builder, 5
 * returns the default instance and 6 returns the lazily created parser. Ordinal 1 and unknown
 * ordinals throw NullPointerException.
 */
package com.cyletec;

public final class TimingSettingsMessage extends ProtoMessageBase {
    private static volatile ProtoParser PARSER;
    private static final TimingSettingsMessage DEFAULT_INSTANCE;
    // Field names are resolved reflectively by the message schema.
    private long zza;
    /**
     * The shared empty list is the starting value for all instances. An instance is assumed to
     * swap in its own list before adding elements.
     */
    private ProtoPrimitiveList zzb = ProtoPrimitiveArrayList.EMPTY;
    private ProtoList zzc = ProtoArrayList.EMPTY;
    private ProtoList zzd = ProtoArrayList.EMPTY;
    private ProtoList zze = ProtoArrayList.EMPTY;
    private ProtoList zzf = ProtoArrayList.EMPTY;

    static {
        // Class loading creates this default instance and registers it before any dynamicMethod
        // call can run.
        TimingSettingsMessage timingSettingsMessage = new TimingSettingsMessage();
        DEFAULT_INSTANCE = timingSettingsMessage;
        ProtoMessageBase.registerDefaultInstance(TimingSettingsMessage.class, timingSettingsMessage);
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
            return new TimingSettingsMessage();
        }
        // Ordinals 5 and 6 are checked here, anything else throws, and only 4 falls through to the
        // builder.
        if (ordinal != 4) {
            if (ordinal == 5) {
                return DEFAULT_INSTANCE;
            }
            if (ordinal != 6) {
                throw null;
            }
            ProtoParser parser = PARSER;
            // The parser is built at most once and shared by all threads. The volatile read
            // outside the lock avoids locking after the first call.
            if (parser == null) {
                synchronized (TimingSettingsMessage.class) {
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
