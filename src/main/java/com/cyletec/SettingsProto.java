/*
 * Message class whose dynamicMethod answers requests by the ordinal of MessageMethod2. Ordinal 0
 * returns byte 1, 2 builds schema info from the default instance, 3 a new empty message, 4 a
 * builder, 5 the shared default instance, and 6 a parser created once. Any other ordinal reaches
 * throw null, which raises NullPointerException. The static block creates and registers the
 * default instance when the class loads.
 */
package com.cyletec;

public final class SettingsProto extends ProtoMessageBase2 {
    // Field names are read reflectively by the message schema.
    private int zza;
    private long zzb;
    private int zzc;
    private int zzd;

    public SettingsProto() {
        // New messages start with zzb at -1 and zzc and zzd at 1000; zza keeps Java's default of
        // 0.
        zzb = -1L;
        zzc = 1000;
        zzd = 1000;
    }

    @Override
    public final Object dynamicMethod(MessageMethod2 dynamicMethod, ProtoMessageBase2 arg) {
        switch (dynamicMethod.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                ResultCodeKind code = ResultCodeKind.DEFAULT;
                Object[] array = {
                        "",
                        "",
                        "",
                        code,
                        "",
                        code};
                ProtoMessageBase2 newMessageInfo = defaultInstance;
                return new zkf(newMessageInfo, "", array);
            case 3:
                return new SettingsProto();
            case 4:
                return new DefaultInstanceBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                MarkerInterface11 curParser = parser;

                if (curParser == null) {
                    synchronized (SettingsProto.class) {
                        curParser = parser;
                        // The field is checked again under the class lock, so racing threads
                        // create only one parser; the volatile field publishes it to readers that
                        // skip the lock.
                        if (curParser == null) {
                            curParser = new CoreDelegate(defaultInstance);
                            parser = curParser;
                        }
                    }
                }
                return curParser;
        }

        throw null;
    }

    private static volatile MarkerInterface11 parser;
    private final static SettingsProto defaultInstance;

    static {
        defaultInstance = new SettingsProto();
        ProtoMessageBase2.registerDefaultInstance(SettingsProto.class, defaultInstance);
    }
}
