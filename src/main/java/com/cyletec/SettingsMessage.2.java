/*
 * Message class with three string and three long fields, whose setters store a value and raise a
 * presence bit in zza. dynamicMethod answers the base class's requests by ordinal. It returns the
 * default instance, a new instance, a builder, a lazily created parser, or a zkf built from the
 * default instance.
 */
package com.cyletec;

public final class SettingsMessage extends ProtoMessageBase2 {
    private static volatile MessageParser PARSER;
    /**
     * Declared before the static block, so it is already built when the block registers it;
     * swapping the two would register null.
     */
    private static final SettingsMessage DEFAULT_INSTANCE = new SettingsMessage();
    // Instance field names are resolved reflectively by the message schema.
    private int zza;
    private long zzd;
    private long zzf;
    private long zzg;
    private String zzb = "";
    private String zzc = "";
    private String zze = "";

    static {
        ProtoMessageBase2.registerDefaultInstance(SettingsMessage.class, DEFAULT_INSTANCE);
    }

    public static SettingsMessageBuilder newBuilder() {
        return (SettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setName(String value) {
        // Presence bits: name 1, id 2, timestamp 4, description 8, durationMillis 16, sizeBytes
        // 32; after setId and setTimestamp, zza is 6.
        this.zza |= 1;
        this.zzb = value;
    }

    public final void setId(String value) {
        // getClass throws NullPointerException for a null value before any bit is set.
        value.getClass();
        this.zza |= 2;
        this.zzc = value;
    }

    public final void setTimestamp(long value) {
        this.zza |= 4;
        this.zzd = value;
    }

    public final void setDescription(String value) {
        value.getClass();
        this.zza |= 8;
        this.zze = value;
    }

    public final void setDurationMillis(long value) {
        this.zza |= 16;
        this.zzf = value;
    }

    public final void setSizeBytes(long value) {
        this.zza |= 32;
        this.zzg = value;
    }

    @Override
    public final Object dynamicMethod(MessageMethod2 message, ProtoMessageBase2 expectedInstance) {
        switch (message.ordinal()) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", "", ""};
                SettingsMessage settingsMessage = DEFAULT_INSTANCE;
                return new zkf(settingsMessage, "", objects);
            case 3:
                return new SettingsMessage();
            case 4:
                return new SettingsMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER lets the unlocked read see a fully
                // built parser, and the second read under the lock keeps two threads from both
                // creating one.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new CoreDelegate(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
